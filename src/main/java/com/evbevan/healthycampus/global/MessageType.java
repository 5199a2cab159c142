/*
 * Wraps int tags whose names label kinds of message content, from default and member entries
 * through home, activity, chat, inbox, news, video and group entries. Each constant holds one tag,
 * exposed by toInt and, as decimal text, by toString. The tags are unique but not contiguous,
 * running from 0 up to 400. messageTypes lists every constant in an order that does not follow the
 * tags, so finding a type from a number means scanning the array and comparing toInt.
 */
package com.evbevan.healthycampus.global;

public class MessageType {

    public static MessageType MESSAGE_TYPE_DEFAULT = new MessageType(0);
    public static MessageType MESSAGE_TYPE_MEMBER = new MessageType(1);
    public static MessageType MESSAGE_TYPE_HOME_AD = new MessageType(2);
    public static MessageType MESSAGE_TYPE_HOME_CATEGORY = new MessageType(3);
    public static MessageType MESSAGE_TYPE_HOME_APP = new MessageType(4);
    public static MessageType MESSAGE_TYPE_HOME_APP_AD = new MessageType(5);
    public static MessageType MESSAGE_TYPE_CATEGORY = new MessageType(6);
    /**
     * Tag 12 breaks the declaration order. The next two constants take 10 and 8, and tags 19 and
     * 11 are declared further down.
     */
    public static MessageType MESSAGE_TYPE_PRODUCT = new MessageType(12);
    public static MessageType MESSAGE_TYPE_OPPORTUNITY = new MessageType(10);
    public static MessageType MESSAGE_TYPE_LUNCH = new MessageType(8);

    public static MessageType MESSAGE_TYPE_ACTIVITY = new MessageType(20);
    public static MessageType MESSAGE_TYPE_ACTIVITY_MEMBER = new MessageType(21);
    public static MessageType MESSAGE_TYPE_ACTIVITY_MEMBER_IMAGE = new MessageType(22);

    public static MessageType MESSAGE_TYPE_CHAT = new MessageType(30);
    public static MessageType MESSAGE_TYPE_CHAT_LIST = new MessageType(31);
    public static MessageType MESSAGE_TYPE_INBOX = new MessageType(40);
    public static MessageType MESSAGE_TYPE_QUANLIAN = new MessageType(100);
    public static MessageType MESSAGE_TYPE_QUANLIAN_PAGE = new MessageType(110);
    public static MessageType MESSAGE_TYPE_NEWS = new MessageType(200);
    public static MessageType MESSAGE_TYPE_VIDEO = new MessageType(300);
    public static MessageType MESSAGE_TYPE_GROUP = new MessageType(400);

    public static MessageType MESSAGE_TYPE_GROUP_TOP_NEW = new MessageType(19);


    public static MessageType MESSAGE_TYPE_SCHOOL_LIST = new MessageType(11);

    private int tag;
    public MessageType(int tag){
        this.tag = tag;
    }
    public int toInt() {
        return tag;
    }
    /**
     * Returns only the number, so MESSAGE_TYPE_PRODUCT prints as 12.
     */
    @Override
    public String toString(){
        return String.valueOf(tag);
    }
    /**
     * Holds all 23 constants once each, but index and tag differ. For example messageTypes[1] is
     * MESSAGE_TYPE_HOME_AD with tag 2, and messageTypes[14] is MESSAGE_TYPE_MEMBER with tag 1. The
     * array is built when the class initializes, so a new constant must be declared above it to be
     * captured.
     */
    public static final MessageType messageTypes[] = {
            MESSAGE_TYPE_DEFAULT,
            MESSAGE_TYPE_HOME_AD,
            MESSAGE_TYPE_HOME_CATEGORY,
            MESSAGE_TYPE_HOME_APP,
            MESSAGE_TYPE_LUNCH,
            MESSAGE_TYPE_HOME_APP_AD,
            MESSAGE_TYPE_CATEGORY,
            MESSAGE_TYPE_PRODUCT,
            MESSAGE_TYPE_ACTIVITY,
            MESSAGE_TYPE_ACTIVITY_MEMBER,
            MESSAGE_TYPE_ACTIVITY_MEMBER_IMAGE,
            MESSAGE_TYPE_CHAT,
            MESSAGE_TYPE_CHAT_LIST,
            MESSAGE_TYPE_INBOX,
            MESSAGE_TYPE_MEMBER,
            MESSAGE_TYPE_OPPORTUNITY,
            MESSAGE_TYPE_NEWS,
            MESSAGE_TYPE_VIDEO,
            MESSAGE_TYPE_QUANLIAN_PAGE,
            MESSAGE_TYPE_QUANLIAN,
            MESSAGE_TYPE_GROUP_TOP_NEW,
            MESSAGE_TYPE_GROUP,
            MESSAGE_TYPE_SCHOOL_LIST
    };

}
