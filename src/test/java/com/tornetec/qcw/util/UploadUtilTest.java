/*
 * Checks the multipart bodies AuthViewModel sends, using LocalServer to queue replies and record
 * requests. The first test fetches upload credentials, then posts a file to the host they name and
 * checks the form fields and that the file part follows them. The second submits the real-name
 * form with a signature image. Each test gets a server started in setUp and stopped in tearDown,
 * and waits on LiveData results with idleUntil.
 */
package com.tornetec.qcw.util;

import static com.tornetec.qcw.LocalServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tornetec.qcw.LocalServer;
import com.tornetec.qcw.bean.AuthBean;
import com.tornetec.qcw.bean.BaseData;
import com.tornetec.qcw.bean.OssBean;
import com.tornetec.qcw.viewmodel.AuthViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** The two upload forms, sent through AuthViewModel as the real-name screens send them. */
@RunWith(RobolectricTestRunner.class)
public class UploadUtilTest {
    private final LocalServer server = new LocalServer();
    private String url;

    @Before
    public void setUp() throws Exception {
        // start returns the server's base URL. The first test puts it into the credentials as the
        // host, so the file post comes back to the same server.
        url = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Every file holds the four bytes DATA, so the tests can look for that content inside the
        // file part.
        Files.write(file.toPath(), "DATA".getBytes());
        return file;
    }

    @Test
    public void uploadSendsThePolicyFieldsThenTheFile() throws Exception {
        // Replies are served in the order queued: this one answers the credentials request, and
        // the next answers the file post.
        server.reply(200, "{\"code\":\"200\",\"data\":{\"host\":\"" + url + "\",\"accessid\":\"id1\",\"policy\":\"p1\","
                + "\"signature\":\"s1\",\"dir\":\"up/\",\"callback\":\"cb1\"}}");
        server.reply(200, "{\"code\":\"200\",\"data\":\"" + url + "up/v.mp4\"}");
        AuthViewModel viewModel = new AuthViewModel();
        AtomicReference<BaseData<OssBean>> oss = new AtomicReference<>();
        viewModel.getOssInfo().observeForever(oss::set);
        idleUntil(() -> oss.get() != null);
        AtomicReference<BaseData<String>> uploaded = new AtomicReference<>();
        OssBean ossBean = oss.get().getData();
        viewModel.uploadFile(ossBean.getHost(), file("v.mp4").getPath(), ossBean, 1).observeForever(uploaded::set);
        idleUntil(() -> uploaded.get() != null);

        assertEquals(url + "up/v.mp4", uploaded.get().getData());
        // Request 0 is the credentials fetch; request 1 is the upload, sent to the root of the
        // host.
        LocalServer.Request request = server.requests.get(1);
        assertEquals("/", request.path);
        String body = request.body;
        // The key is the dir, then digits, an underscore and the file name. Only that shape is
        // matched, not the exact digits.
        assertTrue(body, body.matches("(?s).*name=\"key\".*\r\n\r\nup/\\d+_v\\.mp4\r\n.*"));
        for (String field : new String[]{"policy\"\r\n.*\r\n\r\np1", "OSSAccessKeyId\"\r\n.*\r\n\r\nid1",
                "signature\"\r\n.*\r\n\r\ns1", "callback\"\r\n.*\r\n\r\ncb1"}) {
            // Each pattern allows any header line between the field's name and the blank line
            // before its value.
            assertTrue(field, body.matches("(?s).*name=\"" + field + "\r\n.*"));
        }
        int filePart = body.indexOf("name=\"file\"; filename=\"v.mp4\"");
        assertTrue(filePart > body.indexOf("name=\"callback\""));
        // [^\r]* skips the rest of the disposition line. The part must be typed video/mp4, and its
        // content DATA must be followed by the next boundary.
        assertTrue(body.substring(filePart).matches("(?s)[^\r]*\r\n.*Content-Type: video/mp4\r\n.*\r\n\r\nDATA\r\n--.*"));
    }

    @Test
    public void authSendsEveryBeanFieldAndTheSignature() throws Exception {
        server.reply(200, "{\"code\":\"200\",\"msg\":\"提交成功\"}");
        AuthBean authBean = new AuthBean();
        authBean.setName("张三");
        authBean.setZfbPhone("13800000000");
        AtomicReference<BaseData<String>> result = new AtomicReference<>();
        new AuthViewModel().tryAuth(authBean, file("sign.png")).observeForever(result::set);
        idleUntil(() -> result.get() != null);

        assertEquals("提交成功", result.get().getMsg());
        String body = server.requests.get(0).body;
        assertTrue(body, body.matches("(?s).*name=\"name\"\r\n.*\r\n\r\n张三\r\n.*"));
        assertTrue(body.matches("(?s).*name=\"zfbPhone\"\r\n.*\r\n\r\n13800000000\r\n.*"));
        // deptId was never set on the bean yet is sent as 0, showing every bean field goes into
        // the form, not only those set.
        assertTrue(body.matches("(?s).*name=\"deptId\"\r\n.*\r\n\r\n0\r\n.*"));
        assertTrue(body.matches("(?s).*name=\"file\"; filename=\"sign.png\"\r\n.*\r\n\r\nDATA\r\n.*"));
        // Only the prefix is compared because the header also carries the boundary parameter.
        assertTrue(server.requests.get(0).headers.getFirst("Content-Type").startsWith("multipart/form-data"));
    }
}
