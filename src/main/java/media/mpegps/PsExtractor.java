/*
 * Reads an MPEG program stream in steps, doing one unit of work per read call. When the input
 * length is known, read first runs a duration pass through psScanner: it takes the last SCR from
 * the final 20000 bytes and the first SCR from the opening 20000 bytes, asking the caller to seek
 * to each region, and their adjusted difference becomes the duration. It then publishes a seek map
 * once and sends pending seeks to the TimestampSeeker. Otherwise it skips pack and system headers
 * and hands each PES packet to a PesReader created per stream id, with consumePesPacketHeader
 * pulling out PTS and DTS before the payload reaches the elementary reader.
 */
package media.mpegps;

import extractor.ExtractorInput;
import extractor.ExtractorInput2;
import extractor.ParsableBitArray;
import extractor.Extractor;
import extractor.ExtractorOutput;
import extractor.PositionHolder;
import extractor.UnseekableSeekMap;

import seeker.TimestampSeeker;

import common.ParserException;

import format.ErrorFormatter;

import util.Assertions;
import util.ByteArrayHolder;
import util.TimestampAdjuster;

import android.util.SparseArray;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * 解析 Program Stream (PS) 容器，并产出 MP2P 音视频 PES 数据。
 */
public final class PsExtractor implements Extractor {

    /**
     * Absolute input position past which, unless both audio and video have been found, no new
     * stream readers are created and tracks are ended.
     */
    private static final long MAX_SEARCH_LENGTH = 1024 * 1024;
    /**
     * Bytes examined at each end of the input when hunting for the last and first SCR; an input
     * smaller than this is examined in full.
     */
    private static final int SCR_SEARCH_BYTES = 20000;
    /**
     * Sentinel meaning that no timestamp, SCR or duration is known; the duration, seek-map and
     * seek logic all compare against it.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Return codes of read: keep calling, seek to the position written into the holder, or stop.
     */
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_SEEK = 1;
    private static final int RESULT_END_OF_INPUT = -1;

    private static final int PACKET_END_CODE = 0x1B9;
    private static final int PACKET_START_CODE = 0x1BA;
    private static final int SYSTEM_HEADER_START_CODE = 0x1BB;
    private static final int PACKET_START_CODE_PREFIX = 0x000001;
    /**
     * 0xBD is matched exactly. Audio ids are those whose top three bits equal 0xC0 (0xC0 to 0xDF),
     * and video ids are those whose top four bits equal 0xE0 (0xE0 to 0xEF).
     */
    private static final int PRIVATE_STREAM_1 = 0xBD;
    private static final int AUDIO_STREAM = 0xC0;
    private static final int AUDIO_STREAM_MASK = 0xE0;
    private static final int VIDEO_STREAM = 0xE0;
    private static final int VIDEO_STREAM_MASK = 0xF0;

    /**
     * Shared by every PesReader so that all streams' timestamps are adjusted against one base;
     * seek may reset it.
     */
    public final TimestampAdjuster timestampAdjuster;
    /**
     * Scratch buffer reused for start codes, header fields and whole PES packets; read sets its
     * limit back to the full array after each packet.
     */
    public final ByteArrayHolder packetBuffer;
    /**
     * Readers keyed by PES stream id, created the first time an id is seen and kept across seeks.
     */
    public final SparseArray<PesReader> pesReaders;
    public final PsScanner psScanner;

    public ExtractorOutput output;
    public TimestampSeeker seeker;
    /**
     * Set once the search window is passed; after that no readers are added, and packets from
     * unknown ids are skipped.
     */
    public boolean pesLimitReached;
    public boolean hasAudio;
    public boolean hasVideo;
    /**
     * Guards the one-time seek map publication that follows the duration pass.
     */
    public boolean outputStarted;
    /**
     * Input position at which the most recently created reader was made; once both audio and video
     * exist, reader creation stops 8192 bytes beyond it.
     */
    public long firstPesPosition;

    public PsExtractor() {
        timestampAdjuster = new TimestampAdjuster(0L);
        packetBuffer = new ByteArrayHolder(4096);
        pesReaders = new SparseArray<>();
        psScanner = new PsScanner(0);
    }

    @Override
    public Extractor getExtractor() {
        return this;
    }

    @Override
    public void setOutput(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        byte[] header = new byte[14];
        ExtractorInput2 defaultInput = (ExtractorInput2) input;
        defaultInput.peek(header, 0, 14, false);
        // Peeks a 14-byte MPEG-2 pack header: the 0x000001BA start code, then the fixed marker
        // bits in bytes 4, 6, 8, 9 and 12. The low three bits of byte 13 give the stuffing length.
        if (PACKET_START_CODE == ((header[0] & 0xFF) << 24 | (header[1] & 0xFF) << 16 | (header[2] & 0xFF) << 8 | header[3] & 0xFF)
                && (header[4] & 0xC4) == 0x44
                && (header[6] & 0x04) == 0x04
                && (header[8] & 0x04) == 0x04
                && (header[9] & 0x01) == 0x01
                && (header[12] & 0x03) == 0x03) {
            // 跳过填充字节后检查下一个起始码前缀
            defaultInput.advancePeekPosition(header[13] & 0x07, false);
            defaultInput.peek(header, 0, 3, false);
            if (PACKET_START_CODE_PREFIX == ((header[0] & 0xFF) << 16 | (header[1] & 0xFF) << 8 | header[2] & 0xFF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>
     * 解析下一段 PS 数据，并按需提取一组 PES 数据即可。
     *
     * @param extractorInput the {@link ExtractorInput} to read data from
     * @param seekPosition 需要跳转时写入目标位置
     */
    @Override
    public int read(ExtractorInput extractorInput, PositionHolder seekPosition) throws ParserException {
        // setOutput must be called before read, because track registration and the seek map both
        // go to output.
        Assertions.checkNotNull(output);

        long inputLength = extractorInput.getLength();
        PsScanner psScanner = this.psScanner;
        // The duration pass spans several calls. Each phase records its result in psScanner flags
        // and returns RESULT_CONTINUE, so one phase runs per call, and normal parsing waits until
        // durationReadFinished is set.
        if (inputLength != -1L && !psScanner.durationReadFinished) {
            TimestampAdjuster scrTimestampAdjuster = psScanner.timestampAdjuster;
            ByteArrayHolder scanBuffer = psScanner.packetBuffer;
            // 先在文件末尾查找最后一个 SCR
            if (!psScanner.lastScrRead) {
                long length = extractorInput.getLength();
                // For a 5000-byte input, searchBytes is 5000 and searchStartPosition is 0; for
                // 1000000 bytes they are 20000 and 980000.
                int searchBytes = (int) Math.min(SCR_SEARCH_BYTES, length);
                long searchStartPosition = length - searchBytes;
                // If the input is not yet at the search start, the holder is filled and
                // RESULT_SEEK returned; the same check runs again on the next call.
                if (extractorInput.getPosition() != searchStartPosition) {
                    seekPosition.position = searchStartPosition;
                    return RESULT_SEEK;
                }
                scanBuffer.reset(searchBytes);
                extractorInput.resetPeekPosition();
                extractorInput.peekFully(0, scanBuffer.data, searchBytes);
                int searchStart = scanBuffer.position;
                long lastScr = TIME_UNSET;
                // Scans backwards from four bytes before the limit, so a whole start code fits and
                // the last pack with a readable SCR wins. A pack whose SCR reads as TIME_UNSET is
                // passed over and the scan continues.
                for (int searchPosition = scanBuffer.limit - 4; searchPosition >= searchStart; searchPosition--) {
                    if (PsScanner.peekIntAtPosition(searchPosition, scanBuffer.data) == PACKET_START_CODE) {
                        scanBuffer.setPosition(searchPosition + 4);
                        long scr = PsScanner.readScrValueFromPack(scanBuffer);
                        if (scr != TIME_UNSET) {
                            lastScr = scr;
                            break;
                        }
                    }
                }
                psScanner.lastScr = lastScr;
                psScanner.lastScrRead = true;
                return RESULT_CONTINUE;
            }
            // With no SCR near the end there is nothing to subtract from, so the pass is closed
            // through finishReadDuration without looking at the start.
            if (psScanner.lastScr == TIME_UNSET) {
                psScanner.finishReadDuration(extractorInput);
                return RESULT_CONTINUE;
            }
            // 再在文件开头查找第一个 SCR
            if (!psScanner.firstScrRead) {
                int searchBytes = (int) Math.min(SCR_SEARCH_BYTES, extractorInput.getLength());
                long position = extractorInput.getPosition();
                // The first-SCR phase needs the input at position 0 and requests that seek the
                // same way.
                if (position != 0L) {
                    seekPosition.position = 0L;
                    return RESULT_SEEK;
                }
                scanBuffer.reset(searchBytes);
                extractorInput.resetPeekPosition();
                extractorInput.peekFully(0, scanBuffer.data, searchBytes);
                int searchEnd = scanBuffer.limit;
                long firstScr = TIME_UNSET;
                // The forward scan stops before searchEnd - 3, so the four bytes read at
                // searchPosition stay inside the buffer.
                for (int searchPosition = scanBuffer.position; searchPosition < searchEnd - 3; searchPosition++) {
                    if (PsScanner.peekIntAtPosition(searchPosition, scanBuffer.data) == PACKET_START_CODE) {
                        scanBuffer.setPosition(searchPosition + 4);
                        long scr = PsScanner.readScrValueFromPack(scanBuffer);
                        if (scr != TIME_UNSET) {
                            firstScr = scr;
                            break;
                        }
                    }
                }
                psScanner.firstScr = firstScr;
                psScanner.firstScrRead = true;
                return RESULT_CONTINUE;
            }
            long firstScr = psScanner.firstScr;
            if (firstScr == TIME_UNSET) {
                psScanner.finishReadDuration(extractorInput);
                return RESULT_CONTINUE;
            }
            // Both SCRs go through psScanner's own adjuster, the last one via
            // adjustLaterTsTimestamp. If the first adjusts to 1000000 and the last to 11000000,
            // durationUs is 10000000.
            long firstScrUs = scrTimestampAdjuster.adjustTsTimestamp(firstScr);
            psScanner.durationUs = scrTimestampAdjuster.adjustLaterTsTimestamp(psScanner.lastScr) - firstScrUs;
            psScanner.finishReadDuration(extractorInput);
            return RESULT_CONTINUE;
        }

        // Runs on the first call after the duration pass, or on the very first call when the
        // length is unknown. A known duration gets a TimestampSeeker over the whole input length;
        // otherwise an UnseekableSeekMap is given the unset duration.
        if (!outputStarted) {
            outputStarted = true;
            long durationUs = psScanner.durationUs;
            if (durationUs != TIME_UNSET) {
                TimestampAdjuster scrTimestampAdjuster = psScanner.timestampAdjuster;
                seeker = new TimestampSeeker(
                        new ErrorFormatter(19),
                        new com.google.android.gms.common.internal.z_2(scrTimestampAdjuster),
                        durationUs,
                        1L + durationUs,
                        0L,
                        inputLength,
                        188L,
                        1000
                );
                output.seekMap(seeker.seekMap);
            } else {
                output.seekMap(new UnseekableSeekMap(durationUs));
            }
        }

        TimestampSeeker seeker = this.seeker;
        // While the seeker has a seek in progress, every call goes to handlePendingSeek instead of
        // parsing.
        if (seeker != null && seeker.seekOperationParams != null) {
            return seeker.handlePendingSeek(extractorInput, seekPosition);
        }

        extractorInput.resetPeekPosition();

        // remainingBytes is -1 when the length is unknown. With a known length, fewer than four
        // bytes left ends the input, and so does a peek that returns false.
        long remainingBytes = inputLength != -1L ? inputLength - extractorInput.getPeekPosition() : -1L;
        if ((remainingBytes == -1L || remainingBytes >= 4L)
                && extractorInput.peek(packetBuffer.data, 0, 4, true)) {
            packetBuffer.setPosition(0);
            int startCode = packetBuffer.readInt();
            if (startCode == PACKET_END_CODE) {
                return RESULT_END_OF_INPUT;
            } else if (startCode == PACKET_START_CODE) {
                // The ten bytes after the pack start code are peeked, and byte 9 of them (byte 13
                // of the pack) holds the stuffing length. A value of 0xFA gives 2, so 16 bytes are
                // skipped.
                extractorInput.peekFully(0, packetBuffer.data, 10);
                packetBuffer.setPosition(9);
                int stuffingLength = 14 + (packetBuffer.readUnsignedByte() & 0x07);
                extractorInput.skip(stuffingLength);
            } else if (startCode == SYSTEM_HEADER_START_CODE) {
                extractorInput.peekFully(0, packetBuffer.data, 2);
                packetBuffer.setPosition(0);
                // The two bytes after the system header start code give its remaining length, so a
                // field of 12 skips 18 bytes, counting the start code and the field.
                int headerLength = 6 + packetBuffer.readUnsignedShort();
                extractorInput.skip(headerLength);
            } else if (((startCode & 0xFFFFFF00) >> 8) != PACKET_START_CODE_PREFIX) {
                // Not a start code, so one byte is skipped and the next call tries again; this
                // lets parsing resync after stray data.
                extractorInput.skip(1);
            } else {
                // Any other start code is a PES packet, and its low byte is the stream id.
                int pesType = startCode & 0xFF;
                PesReader pesReader = pesReaders.get(pesType);
                // Readers are created only before the limit is reached. Unrecognised ids leave
                // elementaryReader null, and their packets are skipped below.
                if (!pesLimitReached) {
                    ChatInputFieldLambda elementaryReader = null;
                    if (pesReader == null) {
                        if (pesType == PRIVATE_STREAM_1) {
                            elementaryReader = new PrivateStreamReader("video/mp2p");
                            hasAudio = true;
                            firstPesPosition = extractorInput.getPosition();
                        } else if ((pesType & AUDIO_STREAM_MASK) == AUDIO_STREAM) {
                            elementaryReader = new AudioStreamReader(null, 0, "video/mp2p");
                            hasAudio = true;
                            firstPesPosition = extractorInput.getPosition();
                        } else if ((pesType & VIDEO_STREAM_MASK) == VIDEO_STREAM) {
                            elementaryReader = new VideoStreamReader(null, "video/mp2p");
                            hasVideo = true;
                            firstPesPosition = extractorInput.getPosition();
                        }

                        if (elementaryReader != null) {
                            // Tracks are registered with output straight away, using an object
                            // built from the stream id and 256. The reader is then kept for later
                            // packets with this id.
                            FollowingViewModel idGenerator = new FollowingViewModel(pesType, 256);
                            elementaryReader.createTracks(output, idGenerator);
                            pesReader = new PesReader(elementaryReader, timestampAdjuster);
                            pesReaders.put(pesType, pesReader);
                        }
                    }

                    // 音视频都已出现时只再多搜索 8K，否则最多搜索 1MB
                    final long abortPosition = hasAudio && hasVideo ? firstPesPosition + 8192L : MAX_SEARCH_LENGTH;
                    if (extractorInput.getPosition() > abortPosition) {
                        pesLimitReached = true;
                        output.endTracks();
                    }
                }

                extractorInput.peekFully(0, packetBuffer.data, 2);
                packetBuffer.setPosition(0);
                // PES_packet_length plus the six bytes of start code and length field, so a field
                // of 2028 gives 2034.
                int pesLength = packetBuffer.readUnsignedShort() + 6;
                if (pesReader == null) {
                    extractorInput.skip(pesLength);
                } else {
                    // For a known stream the whole packet is read, and parsing starts after the
                    // six-byte prefix. The limit is then set back to the full array before the
                    // buffer is reused.
                    packetBuffer.reset(pesLength);
                    extractorInput.readFully(packetBuffer.data, 0, pesLength);
                    packetBuffer.setPosition(6);
                    consumePesPacketHeader(packetBuffer, pesReader);
                    packetBuffer.setLimit(packetBuffer.data.length);
                }
            }
            return RESULT_CONTINUE;
        }

        return RESULT_END_OF_INPUT;
    }

    @Override
    public void seek(long position, long timeUs) {
        // The shared adjuster is reset to timeUs if it has no first sample yet, or if its last
        // adjusted time is set, nonzero and different from timeUs; otherwise its base is kept.
        boolean isTimestampMasterTask = timestampAdjuster.getFirstSampleTimestampUs() == TIME_UNSET;
        if (!isTimestampMasterTask) {
            long lastAdjustedTimestampUs = timestampAdjuster.getLastAdjustedTimestampUs();
            isTimestampMasterTask = lastAdjustedTimestampUs != TIME_UNSET
                    && lastAdjustedTimestampUs != 0L
                    && lastAdjustedTimestampUs != timeUs;
        }
        if (isTimestampMasterTask) {
            timestampAdjuster.reset(timeUs);
        }
        if (seeker != null) {
            seeker.setSeekTimeUs(timeUs);
        }
        // Each reader has dtsTimestampRead cleared, so its next PES header with a DTS seeds the
        // adjuster again, and its elementary reader is told to seek.
        for (int i = 0; i < pesReaders.size(); i++) {
            PesReader pesReader = pesReaders.valueAt(i);
            pesReader.dtsTimestampRead = false;
            pesReader.reader.seek();
        }
    }

    @Override
    public List getMetadata() {
        return ImmutableList.of();
    }

    @Override
    public void release() {
        // Do nothing
    }

    /**
     * Parses the optional PES header that starts at data's current position, just after the
     * six-byte prefix, then passes the payload to the stream's reader between packetStarted and
     * packetFinished.
     */
    private void consumePesPacketHeader(ByteArrayHolder data, PesReader pesReader) {
        ChatInputFieldLambda reader = pesReader.reader;
        ParsableBitArray pesScratch = pesReader.pesScratch;
        data.readBytes(0, pesScratch.data, 3);
        pesScratch.setPosition(0);
        // The first byte holds flags that are skipped. The next two bits are the PTS and DTS
        // flags, followed by six more flags and then the header data length.
        pesScratch.skipBits(8);
        pesReader.ptsFlag = pesScratch.readBit();
        pesReader.dtsFlag = pesScratch.readBit();
        pesScratch.skipBits(6);
        int extraLength = pesScratch.readBits(8);
        // Only as many header bytes as the scratch array holds are copied, and any beyond that are
        // skipped, so data is left at the start of the payload.
        int headerBytes = Math.min(extraLength, pesScratch.data.length);
        data.readBytes(0, pesScratch.data, headerBytes);
        data.setPosition(data.position + extraLength - headerBytes);
        pesScratch.setPosition(0);
        long timeUs = 0;
        TimestampAdjuster timestampAdjuster = pesReader.timestampAdjuster;
        pesReader.pesTimeUs = 0L;
        if (pesReader.ptsFlag) {
            pesScratch.skipBits(4); // '0010'
            // PTS is 33 bits split 3+15+15 with marker bits between. The top part is shifted as a
            // long so that bit 32 survives.
            long pts = (long) pesScratch.readBits(3) << 30;
            pesScratch.skipBits(1); // marker_bit
            pts |= pesScratch.readBits(15) << 15;
            pesScratch.skipBits(1); // marker_bit
            pts |= pesScratch.readBits(15);
            pesScratch.skipBits(1); // marker_bit
            // DTS is read at most once per reader until the next seek, and only to feed the shared
            // adjuster; its result is not kept.
            if (!pesReader.dtsTimestampRead && pesReader.dtsFlag) {
                pesScratch.skipBits(4); // '0001'
                long dts = (long) pesScratch.readBits(3) << 30;
                pesScratch.skipBits(1); // marker_bit
                dts |= pesScratch.readBits(15) << 15;
                pesScratch.skipBits(1); // marker_bit
                dts |= pesScratch.readBits(15);
                pesScratch.skipBits(1); // marker_bit
                pesReader.timestampAdjuster.adjustTsTimestamp(dts);
                pesReader.dtsTimestampRead = true;
            }
            // Without a PTS, timeUs and pesTimeUs stay 0 for this packet.
            timeUs = timestampAdjuster.adjustTsTimestamp(pts);
            pesReader.pesTimeUs = timeUs;
        }
        reader.packetStarted(4, timeUs);
        reader.consume(data);
        reader.packetFinished(false);
    }

}
