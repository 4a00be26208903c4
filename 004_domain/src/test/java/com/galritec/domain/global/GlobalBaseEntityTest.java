/*
 * Checks that GlobalBaseEntity exposes a three-state import flag through IImport2ndPhase: null
 * before setImportFinished is called, then whichever Boolean was last set.
 */
package com.galritec.domain.global;

import static org.junit.Assert.*;

import java.io.Serializable;

import org.junit.Test;

import com.galritec.domain.IImport2ndPhase;

public class GlobalBaseEntityTest {

	@Test
	public void importFinishedFlag() {
		GlobalBaseEntity e = new GlobalBaseEntity() {
			public Serializable getKey() {
				return null;
			}

			public String getCode() {
				return "C";
			}

			public String getDescription() {
				return "D";
			}
		};
		// Reading through the interface type confirms that the entity implements it.
		IImport2ndPhase phase = e;
		assertNull(phase.isImportFinished());
		e.setImportFinished(true);
		assertTrue(phase.isImportFinished());
		e.setImportFinished(false);
		assertFalse(phase.isImportFinished());
	}
}
