/*
 * Defines a fixed set of shared instances, each wrapping an int tag from 0 to 16, whose names mark
 * the kinds of cell a message can be shown in. The tag is set once by the constructor and read
 * back through toInt. The class overrides neither equals nor toString, so two instances with the
 * same tag are distinct objects, and printing one shows the default object text rather than the
 * number. MessageCellTypes gathers every constant in tag order, so an index into it matches the
 * tag.
 */
package com.evbevan.healthycampus.global;

public class MessageCellType {

    public static MessageCellType MESSAGE_CELL_TYPE_MEMBERS = new MessageCellType(0);
    public static MessageCellType MESSAGE_CELL_TYPE_MEMBERS_MESSAGE = new MessageCellType(1);
    public static MessageCellType MESSAGE_CELL_TYPE_MEMBERS_IMAGE= new MessageCellType(2);
    public static MessageCellType MESSAGE_CELL_TYPE_ACTIVITY = new MessageCellType(3);
    public static MessageCellType MESSAGE_CELL_TYPE_OPPORTUNITY = new MessageCellType(4);
    public static MessageCellType MESSAGE_CELL_TYPE_DEFAULT = new MessageCellType(5);
    public static MessageCellType MESSAGE_CELL_TYPE_AVATAR = new MessageCellType(6);
    public static MessageCellType MESSAGE_CELL_TYPE_AVATAR_LIST = new MessageCellType(7);
    public static MessageCellType MESSAGE_CELL_TYPE_DM_THREAD = new MessageCellType(8);
    public static MessageCellType MESSAGE_CELL_TYPE_DM_INBOX = new MessageCellType(9);
    public static MessageCellType MESSAGE_CELL_TYPE_DM_INBOX_POPUP = new MessageCellType(10);
    public static MessageCellType MESSAGE_CELL_TYPE_QUANLIAN = new MessageCellType(11);
    public static MessageCellType MESSAGE_CELL_TYPE_QUANLIAN_PAGE = new MessageCellType(12);
    public static MessageCellType MESSAGE_CELL_TYPE_CHAT = new MessageCellType(13);
    public static MessageCellType MESSAGE_CELL_TYPE_CHAT_LIST = new MessageCellType(14);
    public static MessageCellType MESSAGE_CELL_TYPE_VIDEO = new MessageCellType(15);
    public static MessageCellType MESSAGE_CELL_TYPE_GROUP = new MessageCellType(16);

    /**
     * Stays as given to the constructor, since nothing in the class writes it again.
     */
    private int tag;
    public MessageCellType(int tag){
        this.tag = tag;
    }
    public int toInt() {
        return tag;
    }

    /**
     * Filled from the fields above when the class initializes, so MessageCellTypes[13].toInt()
     * returns 13. A new constant must be declared above this array and take the next tag, 17, or
     * the index would stop matching the tag.
     */
    public static final MessageCellType MessageCellTypes[] = {
                    MESSAGE_CELL_TYPE_MEMBERS,
                    MESSAGE_CELL_TYPE_MEMBERS_MESSAGE,
            MESSAGE_CELL_TYPE_MEMBERS_IMAGE,
            MESSAGE_CELL_TYPE_ACTIVITY,
            MESSAGE_CELL_TYPE_OPPORTUNITY,
            MESSAGE_CELL_TYPE_DEFAULT,
            MESSAGE_CELL_TYPE_AVATAR,
            MESSAGE_CELL_TYPE_AVATAR_LIST,
            MESSAGE_CELL_TYPE_DM_THREAD,
            MESSAGE_CELL_TYPE_DM_INBOX,
            MESSAGE_CELL_TYPE_DM_INBOX_POPUP,
            MESSAGE_CELL_TYPE_QUANLIAN,
            MESSAGE_CELL_TYPE_QUANLIAN_PAGE,
            MESSAGE_CELL_TYPE_CHAT,
            MESSAGE_CELL_TYPE_CHAT_LIST,
            MESSAGE_CELL_TYPE_VIDEO,
            MESSAGE_CELL_TYPE_GROUP,

    };
}
