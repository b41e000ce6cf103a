/*
 * Builds one MIME email from a MailModel and sends it through JavaMail, reporting success as a
 * boolean. The static entry point builds a session from the model's properties, fills in sender,
 * recipient, subject, date and body, then sends. The class also serves as the session's
 * Authenticator, supplying the model's credentials when the model asks for validation.
 */
package com.ralnoza.mail;

import java.util.Date;

import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MailUtil extends Authenticator {

	public static String SEND_HTML = "HTML";
	public static String SEND_TXT = "TXT";
	private static String CONTENT_TYPE = "text/html; charset=utf-8";

	private String userName, password;

	private MailUtil(String username, String password) {
		this.userName = username;
		this.password = password;
	}

	/**
	 * JavaMail calls this when the session needs to log in, and it returns the credentials passed
	 * to the constructor.
	 */
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(userName, password);
	}

	/**
	 * The result is true only after Transport.send returns. Any MessagingException, such as a bad
	 * address or a failed send, is printed and gives false.
	 */
	public static boolean sendEmail(MailModel mailModel, String sendType) {

		boolean result = false;

		try {
			structureEmail(mailModel, sendType);
			result = true;
		} catch (MessagingException e) {
			e.printStackTrace();
		}

		return result;
	}

	private static Message structureEmail(MailModel mailModel, String sendType)
			throws MessagingException {

		// a fresh session per message, so each model's properties and credentials apply
		MimeMessage mailMessage = new MimeMessage(Session.getInstance(
				mailModel.getProperties(),
				mailModel.isValidate() ? new MailUtil(
						mailModel.getUserName(), mailModel.getPassword())
						: null));

		Address from = new InternetAddress(mailModel.getFromAddress());
		mailMessage.setFrom(from);

		Address to = new InternetAddress(mailModel.getToAddress());
		mailMessage.setRecipient(Message.RecipientType.TO, to);

		mailMessage.setSubject(mailModel.getSubject());
		mailMessage.setSentDate(new Date());

		// A null sendType throws NullPointerException here, and sendEmail does not catch it.
		if (sendType.equals(MailUtil.SEND_TXT)) {
			mailMessage.setText(mailModel.getContent());
		} else if (sendType.equals(MailUtil.SEND_HTML)) {

			Multipart mainPart = new MimeMultipart();
			BodyPart html = new MimeBodyPart();
			html.setContent(mailModel.getContent(), MailUtil.CONTENT_TYPE);
			mainPart.addBodyPart(html);
			mailMessage.setContent(mainPart);
		}

		// Sending uses the message's own session, so any authenticator given above supplies the
		// login here.
		Transport.send(mailMessage);
		return mailMessage;
	}
}
