/*
 * Covers Message's constructor checks, the constructor that takes an ICodeAndDescription, how the
 * natural id and text are built, and value equality. rejected builds a message from the given
 * level, text and field, and fails unless the constructor throws.
 */
package com.galritec.message;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import com.galritec.domain.ICodeAndDescription;

public class MessageTest {

	static class Country implements ICodeAndDescription {
		public String getCode() {
			return "CA";
		}

		public String getDescription() {
			return "Canada";
		}
	}

	private static void rejected(int level, String text, String field) {
		try {
			new Message(level, text, "v", field);
			fail();
		} catch (RuntimeException e) {
			// expected
		}
	}

	@Test
	public void constructorRejectsBadInput() {
		rejected(Message.ERROR, "text", " ");
		rejected(Message.ERROR, "text", null);
		rejected(Message.ERROR, " ", "f");
		// ALL is a filter level that a message cannot carry, and 3 lies outside the accepted
		// levels.
		rejected(Message.ALL, "text", "f");
		rejected(3, "text", "f");
		// NO_FIELD_ID is accepted as a field name where a blank one is not, and a null field value
		// is allowed.
		assertEquals(Message.INFO, new Message(Message.INFO, "text", null, Message.NO_FIELD_ID).getLevel());
	}

	@Test
	public void codeAndDescriptionConstructor() {
		Country c = new Country();
		// The natural id comes from getCode and the class name from the object's simple class
		// name.
		Message m = new Message(Message.WARNING, "unknown", "country", "address.country", c);
		assertEquals("address.country", m.getFieldName());
		assertEquals("country", m.getFieldValue());
		assertEquals("CA", m.getNaturalId());
		assertEquals("Country", m.getClassName());
		assertSame(c, m.getObject());
		assertNull(m.getResourceId());
	}

	@Test
	public void naturalIdAndEquality() {
		assertEquals("12", new Message(Message.ERROR, "t", "v", "f", 12).getNaturalId());
		// A null object yields an empty natural id rather than "null".
		assertEquals("", new Message(Message.ERROR, "t", "v", "f", (Object) null).getNaturalId());
		// The exception's message is appended to the text after one space.
		assertEquals("t boom", new Message(Message.ERROR, "t", "v", "f", null, null, null, null,
				new Exception("boom")).getMessage());
		Message a = new Message(Message.ERROR, "t", "v", "f");
		assertEquals(a, new Message(Message.ERROR, "t", "v", "f"));
		// Equal messages also hash alike, so a set keeps just one.
		assertEquals(1, new HashSet<Message>(Arrays.asList(a, new Message(Message.ERROR, "t", "v", "f"))).size());
		assertNotEquals(a, new Message(Message.WARNING, "t", "v", "f"));
		assertNotEquals(a, new Message(Message.ERROR, "t", "w", "f"));
	}
}
