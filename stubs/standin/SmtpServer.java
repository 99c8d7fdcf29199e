// Stand-in for the SMTP server the app's feedback and error mails go to (mail/MailSender, data/EmailSender).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * A small SMTP server on 127.0.0.1 (ephemeral port). {@link #start()} points the JavaMail settings
 * {@code mail.smtp.host} and {@code mail.smtp.port} at it. Each delivered mail is kept (from, to,
 * subject, body) and printed.
 */
public class SmtpServer {

    private static ServerSocket socket;
    private static final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** Starts the server once (per class loader) and returns its port; the mail settings are set on every call. */
    public static synchronized int start() {
        if (socket == null) {
            try {
                socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new IllegalStateException("stand-in SMTP server did not start", e);
            }
            Thread acceptor = new Thread(SmtpServer::accept, "standin-smtp");
            acceptor.setDaemon(true);
            acceptor.start();
        }
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(socket.getLocalPort()));
        return socket.getLocalPort();
    }

    /** The mails received so far, oldest first: maps with keys from, to, subject, body. */
    public static List<Map<String, String>> received() {
        synchronized (received) {
            return new ArrayList<Map<String, String>>(received);
        }
    }

    public static void clear() {
        received.clear();
    }

    private static void accept() {
        while (true) {
            try {
                final Socket client = socket.accept();
                Thread session = new Thread(() -> serve(client), "standin-smtp-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket client) {
        try (Socket s = client;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
             PrintWriter out = new PrintWriter(s.getOutputStream(), true)) {
            reply(out, "220 127.0.0.1 stand-in SMTP");
            String from = "";
            List<String> to = new ArrayList<String>();
            String line;
            while ((line = in.readLine()) != null) {
                String command = line.toUpperCase();
                if (command.startsWith("EHLO")) {
                    reply(out, "250-127.0.0.1\r\n250 8BITMIME");
                } else if (command.startsWith("HELO") || command.startsWith("NOOP")) {
                    reply(out, "250 OK");
                } else if (command.startsWith("MAIL FROM:")) {
                    from = address(line);
                    to.clear();
                    reply(out, "250 OK");
                } else if (command.startsWith("RCPT TO:")) {
                    to.add(address(line));
                    reply(out, "250 OK");
                } else if (command.startsWith("RSET")) {
                    from = "";
                    to.clear();
                    reply(out, "250 OK");
                } else if (command.startsWith("DATA")) {
                    reply(out, "354 end data with <CR><LF>.<CR><LF>");
                    StringBuilder data = new StringBuilder();
                    while ((line = in.readLine()) != null && !line.equals(".")) {
                        data.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
                    }
                    keep(from, String.join(", ", to), data.toString());
                    reply(out, "250 OK queued");
                } else if (command.startsWith("QUIT")) {
                    reply(out, "221 bye");
                    return;
                } else {
                    reply(out, "502 not implemented");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void reply(PrintWriter out, String text) {
        out.print(text + "\r\n");
        out.flush();
    }

    private static String address(String line) {
        String value = line.substring(line.indexOf(':') + 1).trim();
        int space = value.indexOf(' ');
        return (space < 0 ? value : value.substring(0, space)).replace("<", "").replace(">", "");
    }

    /** Parses the message with JavaMail, keeps and prints it. */
    private static void keep(String from, String to, String data) {
        Map<String, String> mail = new LinkedHashMap<String, String>();
        mail.put("from", from);
        mail.put("to", to);
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(new Properties()),
                    new java.io.ByteArrayInputStream(data.getBytes(StandardCharsets.ISO_8859_1)));
            mail.put("subject", String.valueOf(message.getSubject()));
            mail.put("body", text(message.getContent()));
        } catch (Exception e) {
            mail.put("subject", "");
            mail.put("body", data);
        }
        received.add(mail);
        System.out.println("[smtp] mail from " + from + " to " + to + ": " + mail.get("subject") + "\n[smtp]   " + mail.get("body"));
    }

    private static String text(Object content) throws Exception {
        if (content instanceof MimeMultipart) {
            MimeMultipart parts = (MimeMultipart) content;
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < parts.getCount(); i++) {
                text.append(text(parts.getBodyPart(i).getContent()));
            }
            return text.toString();
        }
        return String.valueOf(content);
    }
}
