/*
 * Contract for objects reporting whether they are legacy, as a Boolean.
 */
package com.galritec.domain;

public interface ILegacy {
    Boolean getIsLegacy();
}
