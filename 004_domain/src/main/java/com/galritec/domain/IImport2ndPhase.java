/*
 * Extends the code-and-description contract with a Boolean telling whether import has finished.
 */
package com.galritec.domain;

public interface IImport2ndPhase extends ICodeAndDescription {

    public Boolean isImportFinished();
}
