/*
 * Opens a TCP connection to the given host and port on its own thread, sends one message, then
 * prints the whole reply to standard output. Nothing is returned to the caller; replies and errors
 * only go to the console.
 */
package com.dralevia.yjtool.util.tool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

// socket轻量测试

public class TcpClientThread extends Thread {

    private String address;

    private int port;

    private String msg;

    /**
     * Values are only stored here; the exchange happens when the thread is started with start(),
     * which runs it off the calling thread.
     */
    public TcpClientThread(String ip, int port, String msg) {
        super();
        this.address = ip;
        this.port = port;
        this.msg = msg;
    }

    @Override
    public void run() {
        super.run();
        sendSocket();
    }

    private void sendSocket() {

        Socket socket = null;
        OutputStream os = null;

        InputStream is = null;

        InputStreamReader isr = null;

        BufferedReader br = null;

        StringBuffer sb = new StringBuffer();
        try {
            // 创建客户端的Socket对象
            socket = new Socket(address, port);
            // 通过客户端Socket对象获取输出流
            os = socket.getOutputStream();

            // 向服务器写入数据
            os.write(msg.getBytes());
            os.flush();
            // Shutting down output sends end-of-stream, so a server that reads until EOF knows the
            // request is complete and can reply; the socket stays open for reading.
            socket.shutdownOutput();
            is = socket.getInputStream();

            isr = new InputStreamReader(is);

            br = new BufferedReader(isr);

            String str;
            // Reads until the server closes its side; each line gets \r\n back, so a two-line
            // reply prints as two lines.
            while ((str = br.readLine()) != null) {
                sb.append(str + "\r\n");
            }
            System.out.println(sb.toString());

        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            // Closing the reader also closes the wrapped stream reader and input stream; closing
            // the socket then closes its output stream.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
