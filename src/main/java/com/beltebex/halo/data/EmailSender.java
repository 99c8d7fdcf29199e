package com.beltebex.halo.data;

import com.beltebex.halo.mail.MailSender;
import com.beltebex.halo.location.AppState;

public class EmailSender {

	/**
	 * Sends one message through MailSender using fixed server and account settings. Only the
	 * recipient changes, depending on AppState.englishMode.
	 */
	public static void sendEmail(String subject, String body) {
		// The JavaMail setting mail.smtp.host, when given, names the server (runs and tests point it at a stand-in).
		final	String smtpServer = System.getProperty("mail.smtp.host", "smtp.gmail.com");
		final	String fromAddr = "sender@mail.example";
		final	String toAddr = AppState.englishMode ? "feedback@mail.example":"en_feedback@mail.example";
		final	String ccAddr = "autosend@mail.example";
		final	String subjectStr = subject;
		final	String mailBodyStr =body;
		final	String username ="sender@mail.example";
		final	String password ="PASSWORD_PLACEHOLDER";

		MailSender.sendMail(smtpServer,  
				 	fromAddr,  
				 	toAddr,  
				 	ccAddr,  
				 	subjectStr,  
				 	mailBodyStr,  
				 	username,  
				 	password); 
	}
}
