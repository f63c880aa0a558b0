/*
 * DeferredAction holds one untyped input and an integer kind, and when invoked it runs the branch
 * picked by kind after casting the input to the type that branch expects. Most branches are short:
 * a check on a name field, wrapping a database in a backup helper, calling cancel on a held value,
 * or returning the input recast. Kind 9 is the large branch. It lists class-path resources and
 * turns each local directory and each jar into a root, parsing each jar's central directory
 * itself. A mismatched kind and input fails with ClassCastException at the cast.
 */
package app.account.profile

import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import app.account.state.UserNameFieldState
import app.crab.dao.BackupDatabaseHelper
import com.norbevex.crab.data.local.CrabDatabase_Impl
import java.io.File
import java.io.IOException
import java.net.URI

/**
 * Callers must pair each kind with an input of the matching runtime type, and any kind outside 0
 * to 9 casts the input to String.
 */
class DeferredAction(
    private val input: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // This is true only when flag is false and the text is non-empty, so flag false with
            // text "Al" gives true, and empty text gives false whatever the flag.
            0 -> return !(input as UserNameFieldState).flag && input.text.text.length > 0
            1 -> return BackupDatabaseHelper(input as CrabDatabase_Impl)
            2 -> {
                val holder = input as r0.b_2
                // The size must be a U.e_2, and the branch returns null when its packed value
                // equals the sentinel or when U.e_2.e holds for it, and otherwise returns
                // holder.a.b applied to the packed value.
                val size = holder.c.value as U.e_2
                // The packed value marks an unspecified size
                return if (size.a == 9205357640488583168L || U.e_2.e(size.a)) null else holder.a.b(size.a)
            }
            3 -> {
                c9.c_2.b(input as r9.i_2)
                return Unit
            }
            // The !! makes a null h throw NullPointerException instead of skipping the cancel.
            4 -> {
                (input as r9.e_2).h!!.cancel()
                return Unit
            }
            5 -> return input as s0.o_2
            6 -> return input as PlayerView
            7 -> {
                val notifier = input as P6.u_2
                // notifier.d must hold a Lazy whose value is a q1.g, and apply sets d and e from
                // two separate u3.a_2(notifier) calls after construction.
                return B1.v_2((notifier.d as Lazy<*>).value as q1.g, K1.m_2()).apply {
                    d = u3.a_2(notifier)
                    e = u3.a_2(notifier)
                }
            }
            8 -> {
                val candidate = input as v2.i_2
                // The checks run in order, so an entry not yet added fails first and a destroyed
                // one fails next, and only an entry past both reaches the lookup.
                if (!candidate.h.i) throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                if (candidate.h.j.d == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                return (Y0.e_2.b(candidate.h.a, candidate.h.m.value as androidx.lifecycle.h0_2, 4)
                    .a(x2.b_2::class) as x2.b_2).b
            }
            9 -> {
                val request = input as v9.e_2
                // Directories on the class path
                val fileRoots = request.b.getResources("").toList()
                    .filter { it.protocol == "file" }
                    .map { Pair(request.c, kotlin.reflect.jvm.internal.impl.builtins.l_2.E(File(it.toURI()))) }
                // Jar files on the class path, opened as zip file systems
                val jarRoots = request.b.getResources("META-INF/MANIFEST.MF").toList()
                    .mapNotNull { resource ->
                        val urlString = resource.toString()
                        // Non-file jar URLs and URLs without '!' are dropped by mapNotNull rather
                        // than failing the whole scan.
                        if (!urlString.startsWith("jar:file:")) return@mapNotNull null
                        val bang = urlString.indexOf("!")
                        if (bang == -1) return@mapNotNull null
                        // substring(4, bang) strips the leading "jar:" and the part from '!' on,
                        // so jar:file:/a/b.jar!/META-INF/MANIFEST.MF gives file:/a/b.jar.
                        val file = File(URI.create(urlString.substring(4, bang)))
                        val zipPath = kotlin.reflect.jvm.internal.impl.builtins.l_2.E(file)
                        // This session is closed on every path, by the outer catch on failure and
                        // after the try on success.
                        val session = request.c.I(zipPath)
                        val zipFileSystem: u9.K_2
                        try {
                            // Scan backwards for the end of central directory record
                            var offset = session.size() - 22
                            // A file shorter than 22 bytes gives a negative start offset and is
                            // rejected before any read.
                            if (offset < 0L) {
                                throw IOException("not a zip: size=" + session.size())
                            }
                            // The backward scan covers at most 65536 bytes below the first offset,
                            // clamped at 0, so a 100-byte file starts at 78, stops at 0 and tries
                            // 79 offsets.
                            val stopOffset = Math.max(offset - 65536L, 0L)
                            var eocd: u9.C_2? = null
                            do {
                                // Each non-matching reader is closed before the next offset, and a
                                // reader whose read throws is closed before rethrowing, so only
                                // the matching one stays open as eocd.
                                val candidate = u9.b_2.c(session.c(offset))
                                val signature = try {
                                    candidate.c()
                                } catch (e: Throwable) {
                                    candidate.close()
                                    throw e
                                }
                                if (signature == 101010256) {
                                    eocd = candidate
                                    break
                                }
                                candidate.close()
                                offset--
                            } while (offset >= stopOffset)
                            // eocd stays null only when no offset in the range matched.
                            if (eocd == null) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                            var record: I1.y_2
                            val commentByteCount: Int
                            try {
                                // The four 16-bit fields are read in this order and masked to
                                // unsigned, and differing entry counts or a nonzero disk number
                                // reject the jar.
                                val diskNumber = eocd.g().toInt() and 0xffff
                                val centralDirectoryDisk = eocd.g().toInt() and 0xffff
                                val entryCount = (eocd.g().toInt() and 0xffff).toLong()
                                val totalEntryCount = (eocd.g().toInt() and 0xffff).toLong()
                                if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                // Four bytes are skipped before the central directory offset,
                                // which is masked to an unsigned 32-bit value.
                                eocd.skip(4L)
                                val centralDirectoryOffset = eocd.c().toLong() and 0xffffffffL
                                commentByteCount = eocd.g().toInt() and 0xffff
                                record = I1.y_2(commentByteCount, entryCount, centralDirectoryOffset)
                                eocd.n(commentByteCount)
                            } catch (e: Throwable) {
                                eocd.close()
                                throw e
                            }
                            // eocd is closed once, here on success or in the catch above on
                            // failure.
                            eocd.close()
                            // Zip64 end of central directory locator
                            val locatorOffset = offset - 20
                            // When the locator signature differs, record keeps the values read
                            // from the end record.
                            if (locatorOffset > 0L) {
                                u9.b_2.c(session.c(locatorOffset)).use { locator ->
                                    if (locator.c() == 117853008) {
                                        val zip64CentralDirectoryDisk = locator.c()
                                        val zip64EocdOffset = locator.e()
                                        // The locator fields must be read in this order, the disk,
                                        // then the offset, then the count that must equal 1.
                                        if (locator.c() != 1 || zip64CentralDirectoryDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // In the record found here, both 64-bit entry counts must
                                        // match, and it replaces record, keeping the comment
                                        // length but taking its own entry count and directory
                                        // offset.
                                        u9.b_2.c(session.c(zip64EocdOffset)).use { zip64 ->
                                            val signature = zip64.c()
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + v9.b_2.d(101075792) + " but was " + v9.b_2.d(signature)
                                                )
                                            }
                                            zip64.skip(12L)
                                            val diskNumber = zip64.c()
                                            val centralDirectoryDisk = zip64.c()
                                            val entryCount = zip64.e()
                                            if (entryCount != zip64.e() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            zip64.skip(8L)
                                            record = I1.y_2(commentByteCount, entryCount, zip64.e())
                                        }
                                    }
                                }
                            }
                            // Central directory entries
                            val entries = ArrayList<v9.g>()
                            // Entries are read one after another from offset record.b, exactly
                            // record.a times.
                            u9.b_2.c(session.c(record.b)).use { source ->
                                for (index in 0L until record.a) {
                                    val entry = v9.b_2.e(source)
                                    // A single entry whose local header offset is not below the
                                    // directory offset fails the whole jar.
                                    if (entry.h >= record.b) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Entries for which v6.d_2.a(entry.a) is false are skipped
                                    // without error.
                                    if (v6.d_2.a(entry.a)) {
                                        entries.add(entry)
                                    }
                                }
                            }
                            zipFileSystem = u9.K_2(zipPath, request.c, v9.b_2.b(entries))
                        } catch (e: Throwable) {
                            try {
                                session.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        // A failure while closing after a successful parse is ignored, so the
                        // built file system is still returned.
                        try {
                            session.close()
                        } catch (ignored: Throwable) {
                        }
                        Pair(zipFileSystem, v9.e_2.e)
                    }
                // Jar roots come before directory roots in the result.
                return jarRoots + fileRoots
            }
            else -> return v2.t_2(input as String)
        }
    }
}
