/*
 * Composes and sends one HTML mail over SMTP with JavaMail. The constructor puts the host and
 * STARTTLS flag into the properties and prepares a session, a MimeMessage and an empty multipart.
 * The setters then fill in subject, body, recipients and sender, setCredentials stores the login
 * data, and send connects and delivers. prepareSession must have succeeded before any setter or
 * send, since they all use message or multipart. Each message setter reports failure by returning
 * false instead of throwing.
 */
package com.beltebex.halo.mail;

import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MailSender {
	private MimeMessage message;
	private Session session;
	/**
	 * Starts null; setHost and setSmtpAuth point it at System.getProperties(). The mail settings
	 * are therefore written into the JVM-wide system properties and seen by any other code reading
	 * them.
	 */
	private Properties props;
	private String username;
	private String password;
	private Multipart multipart; // holds the body parts of the message
	private boolean ready = false;

	public MailSender(String host) {
		setHost(host);
		prepareSession();
	}
	
	/**
	 * 有cc
	 */
	public static boolean sendMail(String host, String from, String to, String cc, String subject, String body, String username, String password) {
		// Get session
		boolean result = false;
		// The setters run in order and stop at the first false through short-circuit &&. A null cc
		// or a bad address therefore leaves the mail unsent and the result false. Credentials are
		// stored only once every part is set.
		MailSender mailer = new MailSender(host);
		mailer.setSmtpAuth(true);
		// Define message
		if(mailer.setSubject(subject)
			&& mailer.setBody(body)
			&& mailer.setTo(to)
			&& mailer.setCc(cc)
			&& mailer.setFrom(from)) {
			// Send message
			mailer.setCredentials(username, password);
			if(mailer.send()){
				result = true;
			}
		}
		
		return result;
		
		
	}
	  /**
     * @param host
     * 设置邮件服务器地址
     */
    public void setHost(String host)
    {
        System.out.println("设置系统属性：mail.smtp.host = " + host);
        if (props == null)
        {
            props = System.getProperties();
        }
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.starttls.enable", "true");
    }
    
    /**
     * 设置邮箱用户名和密码
     */
    public void setCredentials(String username, String password)
    {
        this.username = username;
        this.password = password;
    }
    
    
    /**
     * @param need
     * 设置smpt身份认证:true为采用身份认证,否则不采用身份认证
     */
    public void setSmtpAuth(boolean need)
    {
        System.out.println("设置smtp身份认证：mail.smtp.auth = " + need);
        if (props == null)
        {
            props = System.getProperties();
        }
        if (need)
        {
            props.put("mail.smtp.auth", "true");
        }
        else
        {
            props.put("mail.smtp.auth", "false");
        }
    }
	
    /**
     * 初始化邮件会话对象Session和邮件对象MimeMessage
     * @return boolean true--初始化成功;false--初始化失败
     */
    public boolean prepareSession()
    {
        boolean bInit = false;
        
        try
        {
            System.out.println("准备获取邮件会话对象！");
            // getDefaultInstance returns JavaMail's shared default session, created from props on
            // the first call in the process.
            session = Session.getDefaultInstance(props, null);
        }
        catch (Exception e)
        {
            System.err.println("获取邮件会话对象时发生错误！" + e);
            return bInit;
        }
        
        System.out.println("准备创建MIME邮件对象！");
        
        // 创建MIME邮件对象
        try
        {
            // message and multipart are created only when the session exists; if either step
            // fails, the method returns false.
            message = new MimeMessage(session);
            multipart = new MimeMultipart();
            bInit = true;
        }
        catch (Exception e)
        {
            System.err.println("创建MIME邮件对象失败！" + e);
            return bInit;
        }
        
        return bInit;
    }
	
    /**
     * 发送邮件
     * @return boolean true--发送成功;false--发送失败
     */
    public boolean send()
    {
        boolean bSendOK = false;
        
        try
        {
            // The multipart collected by setBody becomes the content, and saveChanges updates the
            // headers to match before sending.
            message.setContent(multipart);
            message.saveChanges();
            
            System.out.println("正在发送邮件....");
            
            // The transport uses a separate session from Session.getInstance. It connects to the
            // host stored in props with the credentials from setCredentials.
            Session mailSession = Session.getInstance(props, null);
            Transport transport = mailSession.getTransport("smtp");
            try
            {
            transport.connect((String)props.get("mail.smtp.host"),username, password);
            // TO and CC recipients are delivered in two separate sendMessage calls on the same
            // connection. An exception in either skips the success flag and returns false, and the
            // finally block closes the connection in all cases.
            transport.sendMessage(message, message.getRecipients(Message.RecipientType.TO));
            transport.sendMessage(message, message.getRecipients(Message.RecipientType.CC));
            
            System.out.println("发送邮件成功！");
            }
            finally
            {
            transport.close();
            }
            bSendOK = true;
        }
        catch (Exception e)
        {
            System.err.println("邮件发送失败！" + e);
            return bSendOK;
        }
        
        return bSendOK;
    }
	
	 /**
     * 设置发信人。
     * @param from
     *            发信人的邮件地址
     */
    public boolean setFrom(String from)
    {
        System.out.println("设置发信人！");
        boolean bOK = false;
        
        try
        {
            // An invalid address is swallowed and reported only through the false result.
            message.setFrom(new InternetAddress(from)); // 设置发信人
            bOK = true;
        }
        catch (Exception e)
        {
        }
        return bOK;
    }
	
	/**
     * @param to
     *            收信人
     */
    public boolean setTo(String to)
    {
        boolean bOK = false;
        if (to == null)
        {
            return bOK;
        }
        
        try
        {
            
            // InternetAddress.parse accepts a comma-separated list, so one string may name several
            // recipients; a parse failure returns false.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
            bOK = true;
        }
        catch (Exception e)
        {
        }
        return bOK;
    }
    
    /**
     * @param cc
     *            抄送人
     */
    public boolean setCc(String cc)
    {
        boolean bOK = false;
        if (cc == null)
        {
            return bOK;
        }
        
        try
        {
            // Same parsing as setTo, for the copy recipients.
            message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc));
            bOK = true;
        }
        catch (Exception e)
        {
        }
        return bOK;
    }
    
    /**
     * @param subject
     *            邮件主题
     */
    public boolean setSubject(String subject)
    {
        System.out.println("设置邮件主题！");
        
        boolean bOK = false;
        
        try
        {
            message.setSubject(subject);
            bOK = true;
        }
        catch (Exception e)
        {
            System.err.println("设置邮件主题发生错误！");
        }
        
        return bOK;
    }

    public boolean setBody(String mailBody){
        
        boolean bOK = false;
        try
        {
            // Each call adds another body part, so calling setBody twice gives a message with two
            // parts. A null body becomes the text "null" through the string concatenation.
            BodyPart bodyPart = new MimeBodyPart();
            // the body is always sent as GBK-encoded HTML
            bodyPart.setContent( "" + mailBody,"text/html;charset=GBK");
            multipart.addBodyPart(bodyPart);
            bOK = true;
        }
        catch (Exception e)
        {
            System.err.println("设置邮件正文时发生错误！" + e);
        }
        
        return bOK;
    }
	
	
}
