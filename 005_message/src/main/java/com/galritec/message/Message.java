package com.galritec.message;

import com.galritec.domain.ICodeAndDescription;
import com.galritec.util.ObjectUtil;
import com.galritec.util.StringUtil;

import java.io.Serializable;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * A class encapsulating a message. It is a serializable bean (so that it can be used in sessions for example)
 * becuase sessions must be serializable.
 */

public class Message implements Serializable {

    /**
     * Static fields are not serialized, so only the message data travels with a session.
     */
    private static final long serialVersionUID = 1L;
    public static final Logger logger = Logger.getLogger(Message.class);

    /**
     * severity-constant that indicate an error
     */
    public static final int ERROR = 10;

    /**
     * severity-constant that indicate a warning
     */
    public static final int WARNING = 5;

    /**
     * severity-constant that indicate an information
     */
    public static final int INFO = 2;

    /**
     * severity-constant that indicate that all messages should be returned
     */
    public static final int ALL = -1;

    /**
     * used when there is no value for the field such as a tag to represent something not existing
     */
    public static final String NO_FIELD_VALUE = "not available";

    /**
     * Field name to pass when the message belongs to no particular field; the main constructor
     * rejects a blank field name.
     */
    public static final String NO_FIELD_ID = "global";

    public static final String NO_NATURAL_ID = "";

    public static final String NO_CLASSNAME = "";

    public static final String NO_RESOURCE = "";

    /**
     * Passed as the object when none applies, so such messages keep a null object.
     */
    public static final String NO_OBJECT = null;


    /**
     * integer how important it is. <br>
     * constants can be:  error, warning or info
     */
    private int level;

    /**
     * the subject is a unique identifier of the scope or context of a message.
     * Using the subject a message
     * can be classified and later be filtered. Such as for example to show
     * contact messages on a contact, or budget messages on a detail-screen of a
     * budget
     */
    private String fieldName = null;

    /**
     * a value associated with the message
     */
    private String fieldValue = null;

    private String className = null;

    /**
     * the value that was returned by the method in the situation
     */
    private Object returnedValue = null;

    private Object object = null;

    /**
     * identifier (natural key) of the object depending of the message
     */
    private String naturalId = null;

    /**
     * path/name of the resource that should be loaded instead of having an error or warning message. may be null if not relevant
     */
    private String resourceId = null;

    /**
     * the actual message string itself
     */
    private String message = null;


    /**
     * create a message object with all possible fields set; the exception's message is appended to the text
     *
     * @param level     the level of severity of this message
     * @param message   the body of the message
     * @param exception the exception whose message is appended
     */
    public Message(int level, String message, String fieldValue, String subject,
                   String naturalId, String className, String resourceId, Object object, Exception exception) {
        // The exception must not be null. A null exception message is appended as the text "null".
        this(level, message + " " + exception.getMessage(), fieldValue, subject, naturalId, className, resourceId, object);


    }

    /**
     * Every other constructor ends here. Checks run in order (field name, text, level) and throw
     * RuntimeException on the first failure. ALL is not accepted as a level.
     */
    public Message(int level, String message, String fieldValue, String subject,
                   Object naturalId, String className, String resourceId, Object object) {

        // The guard skips building the debug string when debug logging is off.
        if (logger.isDebugEnabled())
            logger.debug("Message(" + level + "," + message + "," + fieldValue + "," + subject + "," + naturalId + "," + resourceId + ")");

        if (ObjectUtil.isBlank(subject))
            throw new RuntimeException(" fieldId MUST be specified. use global if is not known");


        if (ObjectUtil.isBlank(message))
            throw new RuntimeException(" message text MUST be specified. otherwise what the point of sending a message?");

        if (level != ERROR && level != WARNING && level != INFO)
            throw new RuntimeException("this level is not recognized:" + level);
        fieldName = subject;
        this.message = message;
        // After this, the natural id is never null. Any non-null object is stored as its
        // toString() text.
        this.naturalId = naturalId == null ? "" : naturalId.toString();
        this.resourceId = resourceId;
        this.level = level;
        this.fieldValue = fieldValue;
        this.object = object;
        this.className = className;


    }

    public Message(int level, String message, String fieldValue, String fieldId,
                   Object naturalId) {
        // This passes NO_RESOURCE as resource id, while the four-argument constructor passes null.
        // The two are not equal under equals().
        this(level, message, fieldValue, fieldId, naturalId, NO_CLASSNAME, NO_RESOURCE, NO_OBJECT);

    }

    /**
     * creates a working message object
     *
     * @param level   what is the level of severity of this message
     * @param message the body of the message
     */
    public Message(int level, String message, String fieldValue, String fieldId) {
        // Leaves the resource id null and the natural id empty.
        this(level, message, fieldValue, fieldId, NO_NATURAL_ID, NO_CLASSNAME, null, NO_OBJECT);

    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Message[");


        // The labels are all seven characters wide so the columns line up. A level set through
        // setLevel outside the three constants leaves this null, and it prints as "null".
        String severityString = null;
        switch (level) {
            case INFO:
                severityString = "INFO   ";
                break;
            case WARNING:
                severityString = "WARNING";
                break;
            case ERROR:
                severityString = "ERROR  ";
                break;
        }

        buffer.append(severityString);
        buffer.append("|| className = ").append(StringUtil.setToMinLength(this.className, 20));
        buffer.append("|| naturalId    = ").append(StringUtil.setToMinLength(this.naturalId, 20));
        buffer.append("|| fieldName = ").append(StringUtil.setToMinLength(this.fieldName, 40));
        buffer.append("|| fieldValue = ").append(StringUtil.setToMinLength(this.fieldValue, 30));
        buffer.append("|| message = ").append(StringUtil.setToMinLength(this.message, 50));
        buffer.append("|| resourceId = ").append(StringUtil.setToMinLength(this.resourceId, 30));
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equality covers all nine fields, including returnedValue and object. Two messages with the
     * same text but different attached objects are therefore different. removeDuplicates depends
     * on this.
     */
    public boolean equals(Object obj) {
        if (obj instanceof Message) {
            Message m2 = (Message) obj;
            boolean eq = true;

            eq = eq && this.level == m2.level;

            eq = eq && ObjectUtil.equals(this.fieldName, m2.fieldName);
            eq = eq && ObjectUtil.equals(this.fieldValue, m2.fieldValue);

            eq = eq && ObjectUtil.equals(this.className, m2.className);
            eq = eq && ObjectUtil.equals(this.returnedValue, m2.returnedValue);
            eq = eq && ObjectUtil.equals(this.object, m2.object);
            eq = eq && ObjectUtil.equals(this.naturalId, m2.naturalId);
            eq = eq && ObjectUtil.equals(this.resourceId, m2.resourceId);
            eq = eq && ObjectUtil.equals(this.message, m2.message);

            return eq;
        }
        return false;
    }

    /**
     * Built from the same nine fields as equals, so equal messages hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{level, fieldName, fieldValue, className,
                returnedValue, object, naturalId, resourceId, message});
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public void setFieldName(String fieldId) {
        fieldName = fieldId;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNaturalId() {
        return this.naturalId;
    }

    public void setNaturalId(String objectId) {
        this.naturalId = objectId;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Unlike the constructors, this accepts any value, ALL included.
     */
    public void setLevel(int severity) {
        this.level = severity;
    }


    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getReturnedValue() {
        return returnedValue;
    }

    public void setReturnedValue(Object returnedValue) {
        this.returnedValue = returnedValue;
    }

    /**
     * Here subjectName becomes the fieldValue and fieldName becomes the field name. The code
     * becomes the natural id, and the simple class name becomes className. icodeDescription must
     * not be null.
     */
    public Message(int level, String message,
                   String subjectName, String fieldName, ICodeAndDescription icodeDescription) {
        this(level, message, subjectName,fieldName,  icodeDescription.getCode(), icodeDescription.getClass().getSimpleName(), null, icodeDescription);
    }

}
