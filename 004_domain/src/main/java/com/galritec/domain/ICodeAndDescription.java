/*
 * Contract for objects exposing a code string and a description string.
 */
package com.galritec.domain;

public interface ICodeAndDescription {
    String getCode();

    String getDescription();
}
