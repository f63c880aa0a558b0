/*
 * Activity helpers behind the main content's install and restart callbacks. install either sends
 * the user to grant unknown-source installs or hands the APK to the system installer; restart
 * relaunches the activity with its current intent.
 */
package com.norbevex.sport.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.norbevex.sport.R
import java.io.File

/**
 * Installs the downloaded update [apkFile]; from Android O on, the unknown-sources permission is
 * asked for first through [MobileActivity.permissionLauncher].
 */
fun MobileActivity.install(apkFile: File) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
        val permissionIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData("package:$packageName".toUri())
        // When no activity resolves the settings intent, a toast is shown instead. Either way
        // install returns without installing, so it has to be called again once the permission is
        // granted.
        if (packageManager.resolveActivity(permissionIntent, 0x10000) != null) {
            permissionLauncher.launch(permissionIntent)
        } else {
            Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_LONG).show()
        }
        return
    }
    val uri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        FileProvider.getUriForFile(applicationContext, "com.norbevex.sport".plus(".provider"), apkFile)
    } else {
        Uri.fromFile(apkFile)
    }
    val installIntent = Intent(Intent.ACTION_VIEW, uri).apply {
        putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, false)
        setDataAndType(uri, "application/vnd.android.package-archive")
        // CLEAR_TASK together with NEW_TASK starts the installer in a cleared task.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(installIntent)
}

/** Restarts the activity with its own intent; the old instance finishes first. */
fun MobileActivity.restart() {
    // The intent is read before finish, so the new instance starts with the same action, data and
    // extras.
    val intent = intent
    finish()
    startActivity(intent)
}
