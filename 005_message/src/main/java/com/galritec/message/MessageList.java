package com.galritec.message;

import com.galritec.util.ObjectUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds messages in insertion order. Duplicates are kept until removeDuplicates is called.
 */
public class MessageList implements Serializable {
    public static final Logger logger = Logger.getLogger(MessageList.class);

    private static final long serialVersionUID = 1L;

    List<Message> messages;

    public MessageList() {
        // Replaces the list instead of clearing it, so a list detached earlier is left unchanged.
        this.reset();
    }

    public void reset() {
        this.messages = new ArrayList<Message>();
    }


    /**
     * @param onlyLevel      show messages that are at least this level. for INFO:<BR>
     *                       INFO, WARNING, ERROR are shown<BR>
     *                       for WARNING:<BR>
     *                       WARNING,ERROR are shown INFO is not shown<BR>
     *                       for ERROR:</BR>
     *                       only ERROR is shown
     * @param onlyExactLevel if true only messages with exactly that level are returned
     * @param onlyFor        if it is not blank, then only those where the field name matches are returned.
     *                       if it is blank, then all messages are returned
     * @param exact          if true the field name must equal onlyFor (ignoring case),
     *                       otherwise it must start with onlyFor
     * @return the matching messages
     */
    public List<Message> getMessages(
            int onlyLevel, boolean onlyExactLevel, String onlyFor, boolean exact) {
        // Always returns a new list, but the Message objects in it are shared. Without exact
        // level, filtering relies on ERROR(10) > WARNING(5) > INFO(2). For example, WARNING keeps
        // levels 5 and 10. ALL passes every level whatever onlyExactLevel says.
        List<Message> retVal = new ArrayList<Message>();

        for (int i = 0; i < this.messages.size(); i++) {
            Message message = this.messages.get(i);
            boolean good = true;

            /** if user specifies that only messages of an exact level should be returned */
            good = good && ((message.getLevel() == onlyLevel && onlyExactLevel) ||
                    (message.getLevel() >= onlyLevel && !onlyExactLevel) ||
                    onlyLevel == Message.ALL);

            // A blank onlyFor matches even messages with a null field name. Otherwise those are
            // excluded. Exact matching ignores case, but prefix matching is case-sensitive.
            good = good && (ObjectUtil.isBlank(onlyFor)
                    || (message.getFieldName() != null && (
                    (exact && message.getFieldName().equalsIgnoreCase(onlyFor))
                            || (!exact && message.getFieldName().startsWith(onlyFor)))));
            if (good)
                retVal.add(message);
        }


        return retVal;
    }

    /**
     * get all errors for the given field name. if field name is blank, then all errors are returned
     * @param fieldNameRoot
     * @return
     */
    public List<Message> getErrors(String fieldNameRoot) {
        // Despite the parameter name, this matches the whole field name (ignoring case), not a
        // prefix.
        return getMessages(Message.ERROR, true, fieldNameRoot, true);
    }

    /**
     * get all warnings for the given field name.
     * if field name is blank, then all warnings are returned.
     * if the field-name is extacly field name only them are returned
     * @param fieldNameRoot
     * @return
     */
    public List<Message> getWarnings(String fieldNameRoot) {
        return getMessages(Message.WARNING, true, fieldNameRoot, true);
    }

    /**
     * if the field-name is exactly field name only them are returned
     *
     * @param fieldNameRoot
     * @return
     */
    public List<Message> getMessages(String fieldNameRoot) {
        return getMessages(Message.ALL, false, fieldNameRoot, true);
    }

    public List<Message> getMessages() {
        // INFO without exact level keeps all three valid levels, in any field.
        return getMessages(Message.INFO, false, null, true);
    }

    public void addMessage(Message message) {
        messages.add(message);
    }


    public boolean hasMessages(String fieldNameRoot) {
        return getMessages(Message.ALL, false, fieldNameRoot, true).size() > 0;

    }

    /**
     * @return if there are any messages in the message list
     */
    public boolean hasMessages() {
        return hasMessages(null);
    }

    public boolean hasErrors(String fieldNameRoot) {
        // Passing false for exact level makes no difference here, since ERROR is the highest
        // level.
        return getMessages(Message.ERROR, false, fieldNameRoot, true).size() > 0;
    }

    /**
     * returns whether there are any errors. could be expensive, use sparingly
     *
     * @return
     */
    public boolean hasErrors() {
        return hasErrors(null);
    }

    public boolean hasWarnings(String fieldNameRoot) {
        // Without exact level this also counts errors. hasWarningsOrErrors relies on that.
        return getMessages(Message.WARNING, false, fieldNameRoot, true).size() > 0;
    }

    public boolean hasWarningsOrErrors() {
        return hasWarnings(null);
    }

    /**
     * sets the class name for the message list if it hasn't already been set
     *
     * @param className
     */
    public void setClassName(String className) {

        // Fills in only blank class names and never overwrites one that is already set.
        for (int i = 0; i < this.messages.size(); i++) {
            Message message = this.messages.get(i);
            if (ObjectUtil.isBlank(message.getClassName()))
                message.setClassName(className);
        }

    }

    /**
     * sets the object for each of the contained messages
     *
     * @param sourceObject
     */
    public void setObject(Object sourceObject) {
        for (int i = 0; i < this.messages.size(); i++)
            this.messages.get(i).setObject(sourceObject);
    }

    /**
     * sets the id for each of the contained messages
     *
     * @param objectId
     */
    public void setObjectId(String objectId) {
        // Stores the id as given. Unlike the constructor, a null is not turned into an empty
        // string.
        for (int i = 0; i < this.messages.size(); i++)
            this.messages.get(i).setNaturalId(objectId);
    }

    public void setResourceId(String resourceId) {
        for (int i = 0; i < this.messages.size(); i++)
            this.messages.get(i).setResourceId(resourceId);
    }


    public void addAll(MessageList messages) {
        // Copies references, so both lists share the same Message objects. getMessages() rebuilds
        // a filtered list on every pass, so the cost grows with the square of the size.
        for (int i = 0; i < messages.getSize(); i++) {
            addMessage(messages.getMessages().get(i));
        }

    }


    /**
     * @return the number of messages in the MessageList
     */
    public int getSize() {
        return messages.size();
    }

    public String toString() {

        // One message per line, with a trailing newline. An empty list gives an empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < this.messages.size(); i++) {


            buffer.append(this.messages.get(i).toString());
            buffer.append("\n");

        }

        return buffer.toString();
    }

    /**
     * prepends a prefix to the field names of all contained errrors
     * @param prefix
     */
    public void addPrefix(String prefix) {

        /** add name form to all fields */
        for (int i = 0; i < this.messages.size(); i++) {
            Message message = this.messages.get(i);

            // A null field name becomes the prefix followed by "null".
            message.setFieldName(prefix + message.getFieldName());
        }
    }

    /** keeps only the last occurrence of equal messages; could be expensive, use sparingly */
    public void removeDuplicates() {
        // Keeps the last of each group of equal messages and preserves their relative order. For
        // example, [A, B, A] becomes [B, A]. This takes up to n² equals calls.
        List<Message> newMessages = new ArrayList<Message>();
        for (int i = 0; i < this.messages.size(); i++) {
            Message message = this.messages.get(i);
            boolean duplicateFound = false;
            for (int j = i + 1; j < this.messages.size(); j++) {
                Message message2 = this.messages.get(j);
                if (message.equals(message2)) {
                    duplicateFound = true;
                    break;
                }
            }

            if (!duplicateFound) {
                newMessages.add(message);
            }
        }
        this.messages = newMessages;
    }


    /**
     * removes the message for the given field
     * @param fieldName
     */
    public void removeMessage(String fieldName) {
        /** first remove duplicates */
        removeDuplicates();

        // Removes only the first match, using a case-sensitive comparison that allows null field
        // names. The break right after remove avoids skipping the element that shifts into index i.
        for (int i = 0; i < this.messages.size(); i++) {
            if (ObjectUtil.equals(this.messages.get(i).getFieldName(), fieldName)) {
                messages.remove(i);
                break;
            }
        }
    }

}
