/*
 * Adds a settable import-finished flag to BaseEntity's key-based identity; the flag stays null
 * until setImportFinished is called, so unboxing it earlier fails.
 */
package com.galritec.domain.global;

import com.galritec.domain.BaseEntity;
import com.galritec.domain.IImport2ndPhase;

public abstract class GlobalBaseEntity extends BaseEntity implements IImport2ndPhase {
    private Boolean importFinished;

    @Override
    public Boolean isImportFinished() {
        return this.importFinished;
    }

    public void setImportFinished(Boolean importCompleted) {
        this.importFinished = importCompleted;
    }
}
