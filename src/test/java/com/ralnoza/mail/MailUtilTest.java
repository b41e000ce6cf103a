/*
 * Runs MailUtil.sendEmail against a GreenMail SMTP server on port 3025 and inspects what the
 * server received. One test sends plain text. The other logs in with matching credentials, checks
 * that the HTML mail arrives as a multipart message with a text/html first part, and then expects
 * a send with a wrong password to return false.
 */
package com.ralnoza.mail;

import static org.junit.Assert.*;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;

public class MailUtilTest {

	/**
	 * The rule gives each test a fresh server, so index 0 of the received messages is the mail
	 * that test sent.
	 */
	@Rule
	public GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

	private MailModel model(String content) {
		MailModel model = new MailModel();
		model.setMailServerHost("localhost");
		model.setMailServerPort("3025");
		model.setFromAddress("from@localhost");
		model.setToAddress("to@localhost");
		model.setSubject("Hello");
		model.setContent(content);
		return model;
	}

	@Test
	public void sendsText() throws Exception {
		assertTrue(MailUtil.sendEmail(model("body"), MailUtil.SEND_TXT));
		MimeMessage received = greenMail.getReceivedMessages()[0];
		assertEquals("Hello", received.getSubject());
		assertEquals("body", received.getContent());
	}

	@Test
	public void sendsHtmlWithLogin() throws Exception {
		// Registers the account so the user/secret login is accepted.
		greenMail.setUser("from@localhost", "user", "secret");
		MailModel model = model("<b>hi</b>");
		model.setValidate(true);
		model.setUserName("user");
		model.setPassword("secret");
		assertTrue(MailUtil.sendEmail(model, MailUtil.SEND_HTML));
		MimeMultipart content = (MimeMultipart) greenMail.getReceivedMessages()[0].getContent();
		assertTrue(content.getBodyPart(0).isMimeType("text/html"));
		// The same model is reused and only the password changes, so the failure can only come
		// from authentication.
		model.setPassword("wrong");
		assertFalse(MailUtil.sendEmail(model, MailUtil.SEND_HTML));
	}
}
