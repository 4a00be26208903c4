/*
 * Checks BaseEntity's identity rules through a minimal subclass whose key can be changed. Entities
 * with equal non-null keys are equal, unsaved ones equal only themselves, and the hash code is
 * computed once and kept until markHashCodeAsDirty is called.
 */
package com.galritec.domain;

import static org.junit.Assert.*;

import java.io.Serializable;

import org.junit.Test;

public class BaseEntityTest {

	static class Entity extends BaseEntity {
		Long key;

		Entity(Long key) {
			this.key = key;
		}

		@Override
		public Serializable getKey() {
			return key;
		}
	}

	@Test
	public void equalityByKey() {
		Entity a = new Entity(7L), b = new Entity(7L);
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		assertEquals(Entity.class.hashCode() + Long.valueOf(7).hashCode(), a.hashCode());
		assertNotEquals(a, new Entity(8L));
		assertNotEquals(a, null);
		assertNotEquals(a, "7");
	}

	@Test
	public void unsavedEqualsOnlyItself() {
		Entity a = new Entity(null), b = new Entity(null);
		assertEquals(a, a);
		assertNotEquals(a, b);
		assertNotEquals(a, new Entity(1L));
		assertNotEquals(new Entity(1L), a);
	}

	@Test
	public void hashCachedUntilMarkedDirty() {
		Entity a = new Entity(null);
		int unsaved = a.hashCode();
		a.key = 5L;
		// The key has changed, but the value cached while the entity was unsaved is still
		// returned.
		assertEquals(unsaved, a.hashCode());
		a.markHashCodeAsDirty();
		assertEquals(new Entity(5L).hashCode(), a.hashCode());
	}
}
