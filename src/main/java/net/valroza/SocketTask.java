/*
 * Deferred transport actions run as a Runnable and chosen by kind; TransportListener posts kinds 1
 * to 4 to the main thread through MainThreadPoster. target is the object acted on and argument the
 * event data, and each branch casts both to the types its kind expects. Kind 0 pauses a polling
 * transport, kinds 1 to 4 handle XHR response headers, post errors, poll data and poll errors, and
 * kind 5 onward handles websocket open, text, binary and error events on the transport owned by a
 * PacketCallback.
 */
package net.valroza;

import bytes.ByteSequence;

import callbacks.PacketCallback;

import engine.TransportException;

import events.EventEmitter;

import io.socket.client.m_2;

import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import parser.Base64Alphabet;
import parser.Packet;
import parser.PacketParser;

import tasks.DispatchTask;

public final class SocketTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SocketTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Exception exception = null;
        Object fallback = null;
        Object arg = argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    PollingTransport transport = (PollingTransport) target;
                    // readyState 4 is PAUSED, per the name mapping at the end of kind 3; setting
                    // it first means a poll finishing meanwhile is not followed by a new one,
                    // since kind 3 re-polls only in state 2.
                    transport.readyState = 4;
                    // onPaused is the completion step, run once nothing is in flight.
                    DispatchTask onPaused = new DispatchTask(29, this, transport);
                    boolean polling = transport.polling;
                    // Neither polling nor writing: the pause finishes at once.
                    if (!polling && transport.writable) {
                        onPaused.run();
                    } else {
                        // counts holds how many of pollComplete and drain are awaited; each
                        // PauseCallback decrements it and the one reaching zero runs onPaused.
                        // Example: polling and not writable gives 2, so the first event leaves 1
                        // and the second runs onPaused.
                        int[] counts = {0};
                        if (polling) {
                            PollingTransport.LOGGER.fine("we are currently polling - waiting to pause");
                            counts[0]++;
                            // once listens for the next pollComplete only; kind 3 emits
                            // pollComplete at the end of each poll.
                            transport.once("pollComplete", new PauseCallback(counts, onPaused, 0));
                        }
                        if (!transport.writable) {
                            PollingTransport.LOGGER.fine("we are currently writing - waiting to pause");
                            counts[0]++;
                            transport.once("drain", new PauseCallback(counts, onPaused, 1));
                        }
                    }
                    return;
                }
            case 1:
                {
                    TransportListener listener = (TransportListener) target;
                    // Re-emits the first argument of the request's responseHeaders event as the
                    // transport's own responseHeaders event.
                    listener.transport.emit("responseHeaders", ((Object[]) arg)[0]);
                    return;
                }
            case 2:
                {
                    Object[] args = (Object[]) arg;
                    // The first argument becomes the error's cause only when it is an Exception;
                    // otherwise the cause is null.
                    if (args.length > 0) {
                        Object first = args[0];
                        if (first instanceof Exception) {
                            exception = (Exception) first;
                            fallback = exception;
                        }
                    }
                    TransportListener listener = (TransportListener) target;
                    EventEmitter transport = listener.transport;
                    Logger logger = XhrPollingTransport.LOG;
                    transport.emit("error", new TransportException("xhr post error", exception));
                    return;
                }
            case 3:
                {
                    Object[] args = (Object[]) arg;
                    // The response body is args[0]; with no arguments payload is null, because
                    // fallback is never set in this kind, and it is then handled like empty data.
                    Object payload = args.length > 0 ? args[0] : fallback;
                    TransportListener listener = (TransportListener) target;
                    String data = (String) payload;
                    XhrPollingTransport transport = listener.transport;
                    transport.getClass();
                    Logger logger = PollingTransport.LOGGER;
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("polling got data " + data);
                    }
                    // sink receives each decoded packet; a false return from handle stops
                    // processing of the remaining segments.
                    PacketCallback sink = new PacketCallback(transport);
                    // errorPacket is delivered on its own for null or empty data; a segment that
                    // decodes to an equal packet is also delivered and ends the loop.
                    Packet noopPacket = PacketParser.errorPacket;
                    if (data != null && data.length() != 0) {
                        // Segments are separated by the U+001E record-separator character and
                        // handled in order; String.split drops trailing empty segments.
                        for (String raw : data.split(String.valueOf('\u001e'))) {
                            Packet packet;
                            l2: {
                                if (raw == null) {
                                    packet = noopPacket;
                                } else {
                                    // A segment starting with 'b' carries binary data; any other
                                    // segment is parsed as text.
                                    if (raw.charAt(0) == 'b') {
                                        // Binary packet: the rest of the segment is base64.
                                        byte[] bytes = raw.substring(1).getBytes();
                                        int length = bytes.length;
                                        // Reserves three bytes per four characters, rounded down,
                                        // the most the decode can write: 8 characters reserve 6
                                        // bytes and 6 reserve 4; the array is trimmed if fewer are
                                        // written.
                                        int maxLength = length * 3 / 4;
                                        byte[] decoded = new byte[maxLength];
                                        int[] decodeTable = Base64Alphabet.decodeTable;
                                        int pos = 0;
                                        // state is how many characters of the current group of
                                        // four have been read (0 to 3), or 4 and 5 after a -2
                                        // table value closed a group early; acc collects six bits
                                        // per character.
                                        int state = 0;
                                        int acc = 0;
                                        int outPos = 0;
                                        while (true) {
                                            l4: {
                                                if (pos < length) {
                                                    if (state == 0) {
                                                        // Fast path at a group boundary: four lookups are
                                                        // combined into 24 bits, and any negative table
                                                        // value makes acc negative because its sign bit
                                                        // survives the shift and OR, so such a group falls
                                                        // back to the character-by-character path.
                                                        while (true) {
                                                            int end = pos + 4;
                                                            if (end <= length) {
                                                                acc = decodeTable[bytes[pos] & 0xff] << 18
                                                                        | decodeTable[bytes[pos + 1] & 0xff] << 12
                                                                        | decodeTable[bytes[pos + 2] & 0xff] << 6
                                                                        | decodeTable[bytes[pos + 3] & 0xff];
                                                                if (acc >= 0) {
                                                                    // A full group yields three bytes from bits 16 to
                                                                    // 23, 8 to 15 and 0 to 7 of acc.
                                                                    decoded[outPos + 2] = (byte) acc;
                                                                    decoded[outPos + 1] = (byte) (acc >> 8);
                                                                    decoded[outPos] = (byte) (acc >> 16);
                                                                    outPos += 3;
                                                                    pos = end;
                                                                    continue;
                                                                }
                                                            }
                                                            // Input used up exactly at a group boundary ends
                                                            // decoding; otherwise the current character, in a
                                                            // short tail or a group with a negative value, is
                                                            // handled one at a time below.
                                                            if (pos >= length) {
                                                                break l4;
                                                            }
                                                            break;
                                                        }
                                                    }
                                                    int nextPos = pos + 1;
                                                    // Per character: a table value of -1 is skipped in
                                                    // every state, while other negative values are
                                                    // handled according to state.
                                                    int value = decodeTable[bytes[pos] & 0xff];
                                                    if (state != 0) {
                                                        if (state != 1) {
                                                            if (state != 2) {
                                                                if (state != 3) {
                                                                    if (state != 4) {
                                                                        // State 5: the group has been closed, so only -1
                                                                        // values may follow and anything else is rejected.
                                                                        if (state == 5) {
                                                                            if (value == -1) {
                                                                                pos = nextPos;
                                                                                continue;
                                                                            } else {
                                                                                break;
                                                                            }
                                                                        } else {
                                                                            pos = nextPos;
                                                                            continue;
                                                                        }
                                                                    } else if (value == -2) {
                                                                        state++;
                                                                    } else {
                                                                        if (value != -1) {
                                                                            break;
                                                                        }
                                                                        pos = nextPos;
                                                                        continue;
                                                                    }
                                                                } else {
                                                                    // State 3 holds three characters, 18 bits: a -2 ends
                                                                    // the group with two bytes, acc>>10 and acc>>2,
                                                                    // dropping the lowest two bits, and moves to state
                                                                    // 5.
                                                                    if (value < 0) {
                                                                        if (value == -2) {
                                                                            decoded[outPos + 1] = (byte) (acc >> 2);
                                                                            decoded[outPos] = (byte) (acc >> 10);
                                                                            outPos += 2;
                                                                            state = 5;
                                                                            pos = nextPos;
                                                                            continue;
                                                                        } else if (value == -1) {
                                                                            pos = nextPos;
                                                                            continue;
                                                                        } else {
                                                                            break;
                                                                        }
                                                                    }
                                                                    // A fourth character completes 24 bits, written as
                                                                    // three bytes, and a new group starts at state 0.
                                                                    acc = value | acc << 6;
                                                                    decoded[outPos + 2] = (byte) acc;
                                                                    decoded[outPos + 1] = (byte) (acc >> 8);
                                                                    decoded[outPos] = (byte) (acc >> 16);
                                                                    outPos += 3;
                                                                    state = 0;
                                                                }
                                                            } else {
                                                                // State 2 holds two characters, 12 bits: a -2 writes
                                                                // the top eight bits, acc>>4, as one byte and moves
                                                                // to state 4 to await a second -2.
                                                                if (value < 0) {
                                                                    if (value == -2) {
                                                                        decoded[outPos] = (byte) (acc >> 4);
                                                                        outPos++;
                                                                        state = 4;
                                                                        pos = nextPos;
                                                                        continue;
                                                                    } else if (value == -1) {
                                                                        pos = nextPos;
                                                                        continue;
                                                                    } else {
                                                                        break;
                                                                    }
                                                                }
                                                                value |= acc << 6;
                                                                acc = value;
                                                                state++;
                                                            }
                                                        } else {
                                                            // State 1: six bits cannot form a byte, so -2 is
                                                            // rejected here along with every negative value
                                                            // except -1.
                                                            if (value < 0) {
                                                                if (value == -1) {
                                                                    pos = nextPos;
                                                                    continue;
                                                                } else {
                                                                    break;
                                                                }
                                                            }
                                                            value |= acc << 6;
                                                            acc = value;
                                                            state++;
                                                        }
                                                    } else if (value < 0) {
                                                        if (value == -1) {
                                                            pos = nextPos;
                                                            continue;
                                                        } else {
                                                            break;
                                                        }
                                                    } else {
                                                        acc = value;
                                                        state++;
                                                    }
                                                    pos = nextPos;
                                                    continue;
                                                }
                                            }
                                            // End of input: a tail of two characters (state 2)
                                            // gives one byte and of three (state 3) two bytes, as
                                            // if the group had been closed; states 0 and 5 end
                                            // cleanly, while states 1 and 4 fail as bad base-64.
                                            if (state != 1) {
                                                int outLen;
                                                if (state != 2) {
                                                    if (state != 3) {
                                                        if (state == 4) {
                                                            break;
                                                        }
                                                    } else {
                                                        int outPos2 = outPos + 1;
                                                        decoded[outPos] = (byte) (acc >> 10);
                                                        outPos += 2;
                                                        decoded[outPos2] = (byte) (acc >> 2);
                                                    }
                                                    outLen = outPos;
                                                } else {
                                                    outLen = outPos + 1;
                                                    decoded[outPos] = (byte) (acc >> 4);
                                                }
                                                // Trims to the bytes actually written: 8 characters
                                                // ending in two -2 values reserve 6 bytes but
                                                // produce 4, so a 4-byte copy is made.
                                                if (outLen != maxLength) {
                                                    byte[] trimmed = new byte[outLen];
                                                    System.arraycopy(decoded, 0, trimmed, 0, outLen);
                                                    decoded = trimmed;
                                                }
                                                // A decoded binary segment becomes a message packet
                                                // holding the bytes.
                                                packet = new Packet("message", decoded);
                                                break l2;
                                            }
                                            break;
                                        }
                                        // Reached for an invalid character or for input ending in
                                        // a state that cannot give whole bytes.
                                        throw new IllegalArgumentException("bad base-64");
                                    }
                                    // Text segment, parsed by PacketParser.decode.
                                    packet = PacketParser.decode(raw);
                                }
                            }
                            // A packet equal to errorPacket in type and data is delivered and
                            // stops the loop; the comparison casts errorPacket's data to String.
                            if (noopPacket.type.equals(packet.type) && ((String) noopPacket.data).equals(packet.data)) {
                                sink.handle(noopPacket);
                                break;
                            }
                            if (!sink.handle(packet)) {
                                break;
                            }
                        }
                    } else {
                        sink.handle(noopPacket);
                    }
                    // Unless the transport is CLOSED (3), the poll cycle finishes: polling is
                    // cleared and pollComplete emitted, which lets a pause waiting in kind 0 count
                    // down; in OPEN (2) a new poll starts at once, otherwise the skip is logged.
                    if (transport.readyState != 3) {
                        transport.polling = false;
                        transport.emit("pollComplete");
                        if (transport.readyState == 2) {
                            transport.poll();
                        } else if (logger.isLoggable(Level.FINE)) {
                            int state = transport.readyState;
                            // Names readyState for the log: 1 OPENING, 2 OPEN, 3 CLOSED, 4 PAUSED,
                            // anything else "null"; a paused transport logs ignoring poll -
                            // transport state 'PAUSED'.
                            String name = state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "PAUSED" : "CLOSED" : "OPEN" : "OPENING";
                            logger.fine(new StringBuilder("ignoring poll - transport state '").append(name).append("'").toString());
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Same as kind 2 for a failed poll request: an Exception first argument
                    // becomes the cause of an xhr poll error.
                    Object[] args = (Object[]) arg;
                    if (args.length > 0) {
                        Object first = args[0];
                        if (first instanceof Exception) {
                            exception = (Exception) first;
                            fallback = exception;
                        }
                    }
                    TransportListener listener = (TransportListener) target;
                    EventEmitter transport = listener.transport;
                    Logger logger = XhrPollingTransport.LOG;
                    transport.getClass();
                    transport.emit("error", new TransportException("xhr poll error", exception));
                    return;
                }
            case 5:
                {
                    PacketCallback socket = (PacketCallback) target;
                    ChatInputFieldLambda transport = (ChatInputFieldLambda) socket.owner;
                    // Websocket opened: response headers are emitted first, then readyState
                    // becomes OPEN (2) and the transport writable before open is emitted, so open
                    // listeners see an open, writable transport.
                    transport.emit("responseHeaders", (TreeMap) arg);
                    transport.readyState = 2;
                    transport.writable = true;
                    transport.emit("open");
                    return;
                }
            case 6:
                {
                    PacketCallback socket = (PacketCallback) target;
                    EventEmitter transport = (ChatInputFieldLambda) socket.owner;
                    String text = (String) arg;
                    Logger logger = ChatInputFieldLambda.LOGGER;
                    // A text frame is decoded into one packet and emitted as a packet event.
                    transport.emit("packet", PacketParser.decode(text));
                    return;
                }
            case 7:
                {
                    PacketCallback socket = (PacketCallback) target;
                    EventEmitter transport = (ChatInputFieldLambda) socket.owner;
                    byte[] bytes = ((ByteSequence) arg).toByteArray();
                    Logger logger = ChatInputFieldLambda.LOGGER;
                    m_2 parser = PacketParser.codec;
                    // A binary frame becomes a message packet with the raw bytes, without further
                    // parsing.
                    transport.emit("packet", new Packet("message", bytes));
                    return;
                }
            // Any kind not matched above lands here: argument is cast to Exception and reported as
            // a websocket error.
            default:
                {
                    PacketCallback socket = (PacketCallback) target;
                    EventEmitter transport = (ChatInputFieldLambda) socket.owner;
                    Exception cause = (Exception) arg;
                    Logger logger = ChatInputFieldLambda.LOGGER;
                    transport.emit("error", new TransportException("websocket error", cause));
                    return;
                }
        }
    }
}
