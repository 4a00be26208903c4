/*
 * Exercises MessageList filtering, duplicate removal, removal by field, class-name and prefix
 * propagation, and merging. setUp fills a fresh list with one error, one warning and one info
 * message on different field names. Each test then reads or changes that list through the
 * getMessages overloads and the has- queries.
 */
package com.galritec.message;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class MessageListTest {

	private MessageList list;
	private Message error, warning, info;

	@Before
	public void setUp() {
		list = new MessageList();
		error = new Message(Message.ERROR, "bad", "x", "person.name");
		warning = new Message(Message.WARNING, "odd", "1", "person.age");
		info = new Message(Message.INFO, "note", null, "address");
		list.addMessage(error);
		list.addMessage(warning);
		list.addMessage(info);
	}

	@Test
	public void getMessagesByLevel() {
		// With the second argument false, the level acts as a threshold, so the error comes back
		// along with the warning.
		assertEquals(Arrays.asList(error, warning), list.getMessages(Message.WARNING, false, null, true));
		// True keeps only the exact level, and an empty field name filters nothing, the same as
		// null.
		assertEquals(Arrays.asList(warning), list.getMessages(Message.WARNING, true, "", true));
		assertEquals(Arrays.asList(error, warning, info), list.getMessages(Message.ALL, true, null, true));
		assertEquals(Arrays.asList(error, warning, info), list.getMessages());
		assertEquals(Arrays.asList(error), list.getErrors(null));
		assertEquals(Arrays.asList(warning), list.getWarnings(null));
	}

	@Test
	public void getMessagesByField() {
		// Field names match regardless of case when the last argument is true.
		assertEquals(Arrays.asList(error), list.getMessages(Message.ALL, false, "PERSON.Name", true));
		assertEquals(Arrays.asList(), list.getMessages(Message.ALL, false, "person", true));
		// With the last argument false, the field acts as a prefix, so "person" matches both
		// person fields, where the exact match above found none.
		assertEquals(Arrays.asList(error, warning), list.getMessages(Message.ALL, false, "person", false));
		assertEquals(Arrays.asList(info), list.getMessages("address"));
		assertTrue(list.hasMessages("address"));
		assertFalse(list.hasMessages("nowhere"));
	}

	@Test
	public void hasErrorsAndWarnings() {
		assertTrue(list.hasErrors());
		assertFalse(list.hasErrors("person.age"));
		assertTrue(list.hasWarningsOrErrors());
		MessageList infoOnly = new MessageList();
		assertFalse(infoOnly.hasMessages());
		infoOnly.addMessage(info);
		assertTrue(infoOnly.hasMessages());
		assertFalse(infoOnly.hasWarningsOrErrors());
		infoOnly.addMessage(error);
		assertTrue(infoOnly.hasWarningsOrErrors());
	}

	@Test
	public void removeDuplicatesKeepsLast() {
		Message again = new Message(Message.ERROR, "bad", "x", "person.name");
		list.addMessage(again);
		list.addMessage(new Message(Message.INFO, "note", null, "address"));
		// From each equal pair the earlier copy is dropped and the later one keeps its own
		// position, giving the warning, then the second error, then the second info.
		list.removeDuplicates();
		List<Message> left = list.getMessages(Message.ALL, false, null, true);
		assertEquals(3, left.size());
		assertSame(warning, left.get(0));
		assertSame(again, left.get(1));
		assertNotSame(info, left.get(2));
	}

	@Test
	public void removeMessage() {
		list.addMessage(new Message(Message.INFO, "other", null, "address"));
		list.addMessage(new Message(Message.ERROR, "bad", "x", "person.name"));
		// Five messages are held here; three remain, and the message kept for address is the later
		// one.
		list.removeMessage("address");
		assertEquals(3, list.getSize());
		assertEquals("other", list.getMessages("address").get(0).getMessage());
		list.removeMessage("nowhere");
		assertEquals(3, list.getSize());
		// A message with a null field name does not stop the next removal by field.
		list.getMessages().get(0).setFieldName(null);
		list.removeMessage("address");
		assertEquals(2, list.getSize());
	}

	@Test
	public void prefixClassNameAndAddAll() {
		Message named = new Message(Message.ERROR, "t", null, "f", null, "Keep", null, null);
		list.addMessage(named);
		// Only messages without a class name take the list's, so the one built with "Keep" keeps
		// its own.
		list.setClassName("Person");
		assertEquals("Person", error.getClassName());
		assertEquals("Keep", named.getClassName());
		list.addPrefix("form.");
		assertEquals("form.person.name", error.getFieldName());
		assertEquals("form.f", named.getFieldName());
		MessageList other = new MessageList();
		other.addMessage(info);
		// addAll appends after the target's own message and keeps duplicates, so info appears
		// twice, and the source list stays at four.
		other.addAll(list);
		assertEquals(Arrays.asList(info, error, warning, info, named), other.getMessages());
		assertEquals(4, list.getSize());
	}
}
