/*
 * Holds the settings for one outgoing mail: the SMTP server, the sender and recipient, the login
 * credentials and the subject and body. Callers fill it through the setters. getProperties turns
 * only the host, the port and the auth flag into a Properties object for a mail session, and the
 * other fields are read through their getters. The host has no getter.
 */
package com.ralnoza.mail;

import java.util.Properties;

public class MailModel {

	/**
	 * The port starts at "25" and the host starts null. Properties rejects null values, so
	 * getProperties throws if the host was never set or the port was set to null.
	 */
	private String mailServerHost, mailServerPort = "25";
	private String fromAddress, toAddress;
	private String userName, password;
	private boolean validate;
	private String subject, content;

	public Properties getProperties() {
		Properties p = new Properties();
		p.put("mail.smtp.host", this.mailServerHost);
		p.put("mail.smtp.port", this.mailServerPort);
		// The flag is stored as the string "true" or "false", not as a Boolean object.
		p.put("mail.smtp.auth", validate ? "true" : "false");
		return p;
	}

	public void setMailServerHost(String mailServerHost) {
		this.mailServerHost = mailServerHost;
	}

	public void setMailServerPort(String mailServerPort) {
		this.mailServerPort = mailServerPort;
	}

	public boolean isValidate() {
		return validate;
	}

	public void setValidate(boolean validate) {
		this.validate = validate;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}

	public String getToAddress() {
		return toAddress;
	}

	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
