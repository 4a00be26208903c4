/*
 * Tests ObjectUtil's reflection helpers against Bean, a small public class with getters, an
 * is-getter that reports whether a child exists, and a plain id method. Properties are reached by
 * name or by dotted paths that walk through getChild.
 */
package com.galritec.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ObjectUtilTest {

	public static class Bean {
		private final String name;
		private final Bean child;

		Bean(String name, Bean child) {
			this.name = name;
			this.child = child;
		}

		public String getName() {
			return name;
		}

		public Bean getChild() {
			return child;
		}

		public boolean isActive() {
			return child != null;
		}

		public String id() {
			return name;
		}
	}

	@Test
	public void isBlankOr0() {
		// Blank text, zero written with any number of zeros or with padding, and zero of any boxed
		// numeric type all count.
		for (Object o : new Object[] { null, " ", " 0 ", "0.0", "0.00000", "00000.00", 0.0, 0f, 0, (short) 0, 0L })
			assertTrue(String.valueOf(o), ObjectUtil.isBlankOr0(o));
		for (Object o : new Object[] { "1", "a", 0.1, 1, 1L, new Object() })
			assertFalse(String.valueOf(o), ObjectUtil.isBlankOr0(o));
	}

	@Test
	public void getProperty() {
		Bean b = new Bean("top", new Bean("kid", null));
		assertEquals("top", ObjectUtil.getProperty(b, "name"));
		assertEquals("kid", ObjectUtil.getProperty(b, "child.name"));
		assertEquals(Boolean.TRUE, ObjectUtil.getProperty(b, "active"));
		// A null link in the path yields null instead of failing.
		assertNull(ObjectUtil.getProperty(b, "child.child.name"));
		try {
			// An unknown property throws, naming the property.
			ObjectUtil.getProperty(b, "child.colour");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("colour"));
		}
	}

	@Test
	public void rowsInArrayFormat() {
		Object[] rows = ObjectUtil.getRowsInArrayFormat(
				new Object[] { new Bean("a", new Bean("b", null)), new Bean(null, null) },
				new String[] { "name", "active", "child.name" });
		assertEquals(2, rows.length);
		// Booleans appear as Yes and No, and null values or paths through a null child appear as
		// empty strings.
		assertArrayEquals(new String[] { "a", "Yes", "b" }, (String[]) rows[0]);
		assertArrayEquals(new String[] { "", "No", "" }, (String[]) rows[1]);
	}

	@Test
	public void objectToString() {
		Bean b = new Bean("x", null);
		String s = ObjectUtil.objectToString(b);
		// The dump starts with a newline, the class name, " #" and the hash code, then one line
		// per property under its capitalised name.
		assertTrue(s.startsWith("\n" + Bean.class.getName() + " #" + b.hashCode()));
		assertTrue(s.contains("\nName:x"));
		assertTrue(s.contains("\nActive:false"));
		assertTrue(s.contains("\nChild:null"));
	}
}
