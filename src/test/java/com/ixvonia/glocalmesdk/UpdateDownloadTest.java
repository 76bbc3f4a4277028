/*
 * Runs the update flow end to end. checkVersion is answered by the backend with a description
 * naming version 2.1.0. downloadApk then fetches the file over FTP from an Apache FtpServer on
 * loopback, saves it in the app's files directory and starts an install activity. The test writes
 * a 20,000-byte file under a temporary FTP root. It then checks the Progress result, the saved
 * bytes, the started Intent and the provider row behind its URI.
 */
package com.ixvonia.glocalmesdk;

import static com.ixvonia.glocalmesdk.DeviceClientTest.ok;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;

import backend.BackendServer;

import com.ixvonia.glocalmesdk.common.ftp.Progress;

import java.io.File;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;

import okhttp3.ResponseBody;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * UPDATE as the app uses it: the version check (backend stand-in) hands the update file's FTP
 * location on, then downloadApk fetches it through FTPManager from Apache FtpServer on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)   // the app's manifest: its FileProvider serves the package
public class UpdateDownloadTest {
    /**
     * Stays null when another test class's backend already holds the port; that running server is
     * used instead.
     */
    private BackendServer backend;
    private FtpServer ftp;

    @After
    public void tearDown() {
        // Either server may be null if the test failed before starting it.
        if (ftp != null) ftp.stop();
        if (backend != null) backend.stop();
    }

    @Test
    public void versionCheckThenDownload() throws Exception {
        try {
            backend = new BackendServer("stubs/backend/seed.json").start(BackendServer.PORT);
        } catch (BindException alreadyRunning) {   // another test class left its backend stand-in up
        }
        // the FTP location the backend hands out: 127.0.0.1, /release/app-release-2.1.0.apk; FTPCfg's port is 21
        Path root = Files.createTempDirectory("ftp-root");
        byte[] apk = new byte[20_000];
        // The bytes vary with their index, so a copy that drops or reorders data fails the array
        // comparison below.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
        Files.createDirectory(root.resolve("release"));
        Files.write(root.resolve("release/app-release-2.1.0.apk"), apk);
        // Port 21 matches the port the SDK's FTP configuration connects to.
        ftp = anonymousFtp(root, 21);

        Application app = RuntimeEnvironment.getApplication();
        // Same configuration as DeviceClientTest, so UPDATE talks to the loopback URLs.
        DeviceClientTest.initSdkAsTheApp(app);
        String describe = ok(ResponseBody.class, GlocalMeClient.UPDATE::checkVersion).string();
        // describe doubles as the failure message, showing the whole body if the version is
        // missing.
        assertTrue(describe, describe.contains("VER=2.1.0"));

        // ok waits until downloadApk completes and returns the last Progress it delivered.
        Progress p = ok(Progress.class, GlocalMeClient.UPDATE::downloadApk);
        assertTrue(p.isFinished());
        // getRead counts the bytes transferred and must equal the file's length.
        assertEquals(apk.length, p.getRead());
        File saved = new File(app.getFilesDir(), "app-release-2.1.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        // Robolectric records startActivity calls; this takes the install intent that downloadApk
        // launched.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // the installer reads the private file through a content URI it is granted, not file://
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The query goes through the FileProvider declared in the app's manifest; its SIZE column
        // must match the file.
        try (Cursor c = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(apk.length, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    private static FtpServer anonymousFtp(Path root, int port) throws Exception {
        FtpServerFactory server = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        // Passive data connections also bind to loopback, so the client's transfers connect to
        // 127.0.0.1.
        data.setPassiveAddress("127.0.0.1");
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        server.addListener("default", listener.createListener());
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser anonymous = new BaseUser();
        anonymous.setName("anonymous");
        // The FTP root is the anonymous user's home, so the path /release/app-release-2.1.0.apk
        // resolves inside it.
        anonymous.setHomeDirectory(root.toString());
        users.save(anonymous);
        server.setUserManager(users);
        FtpServer ftp = server.createServer();
        // start binds the listener; the server is returned running so that tearDown can stop it.
        ftp.start();
        return ftp;
    }
}
