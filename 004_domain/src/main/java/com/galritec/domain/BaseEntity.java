/*
 * Gives entities key-based identity: when getKey() is non-null, equals and hashCode use the
 * runtime class plus the key, otherwise object identity. The hash is cached on first use, so after
 * the key changes, call markHashCodeAsDirty() before hashed collections look up the entity again.
 */
package com.galritec.domain;

import java.io.Serializable;

public abstract class BaseEntity {
    private int hashValue = 0;
    private Boolean hasValidationMessages;
    Integer version;

    public BaseEntity() {
        hasValidationMessages = false;
        version = 0;
    }

    @Override
    public boolean equals(Object rhs) {
            if (rhs == null) {
                    return false;
            }
            if (!(rhs instanceof BaseEntity)) {
                    return false;
            }
            
            BaseEntity that = (BaseEntity) rhs;

            // With no key yet, only the same instance matches, so two unsaved entities are never
            // equal.
            if (this.getKey() == null) {
                return this == that;
            }

            // The class counts too, as it does in hashCode: entities of two classes never match.
            return this.getClass() == that.getClass() && this.getKey().equals(that.getKey());
    }

    @Override
    public int hashCode() {
            // Computed once and cached; call markHashCodeAsDirty() to force recomputation.
            if (hashValue == 0) {
                    // A cached 0 means "not computed", so a hash that comes out as 0 is simply
                    // recomputed on every call.
                    int result;
                    if (this.getKey() == null) {
                            result = super.hashCode();
                    } else {
                            // For example, an Integer key 7 gives the class hash plus 7; int
                            // addition wraps silently on overflow.
                            result = this.getClass().hashCode() + this.getKey().hashCode();
                    }
                    hashValue = result;
            }
            return this.hashValue;
    }

    public abstract Serializable getKey();

    public void markHashCodeAsDirty() {
            hashValue = 0;
    }

    public int getHashValue() {
            return hashValue;
    }

    /**
     * Writing 0 here has the same effect as markHashCodeAsDirty().
     */
    public void setHashValue(int hashValue) {
            this.hashValue = hashValue;
    }

    public Boolean getHasValidationMessages() {
        return hasValidationMessages;
    }

    public void setHasValidationMessages(Boolean hasValidationMessages) {
        this.hasValidationMessages = hasValidationMessages;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
