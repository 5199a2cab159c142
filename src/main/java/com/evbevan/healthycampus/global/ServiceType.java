/*
 * Enumerates request codes as instances wrapping tags 0 to 31. Their names cover login, user
 * updates, chat and image uploads, unread counts, password and token changes, and health and lunch
 * queries and submissions. Each tag is given by the constructor and exposed by toInt and, as
 * decimal text, by toString. ServiceTypes collects all 32 constants in tag order, so
 * ServiceTypes[n].toInt() equals n for each index. A number can therefore be turned back into a
 * constant by indexing, once it is checked to lie between 0 and 31; anything outside that range
 * throws ArrayIndexOutOfBoundsException.
 */
package com.evbevan.healthycampus.global;

public class ServiceType {
    public static ServiceType SERVICE_LOGIN = new ServiceType(0);
    public static ServiceType SERVICE_GET_USER = new ServiceType(1);

    public static ServiceType SERVICE_UPDATE_USER = new ServiceType(2);
    public static ServiceType SERVICE_UPDATE_OPPORTUNITY= new ServiceType(3);
    public static ServiceType SERVICE_UPDATE_RELATION= new ServiceType(4);
    /**
     * The three constants from here use the SERVER prefix instead of SERVICE but are the same kind
     * of instance, with tags 5 to 7.
     */
    public static ServiceType SERVER_GET_ACTIVITIES_MEMBER= new ServiceType(5);
    public static ServiceType SERVER_GET_QUANLIAN_MESSAGE_PAGE_NUMBER = new ServiceType(6);
    public static ServiceType SERVER_UPDATA_ACTIVITY_RELATION= new ServiceType(7);


    /**
     * Tags continue without gaps from 8, which is what keeps the array index equal to the tag.
     */
    public static ServiceType SERVICE_UPLOAD_CHAT_MESSAGE = new ServiceType(8);
    public static ServiceType SERVICE_GET_UNREAD = new ServiceType(9);
    public static ServiceType SERVICE_CLEAR_UNREAD = new ServiceType(10);
    public static ServiceType SERVICE_UPLOAD_IMAGE = new ServiceType(11);
    public static ServiceType SERVICE_UPLOAD_USER_IMAGE = new ServiceType(12);
    public static ServiceType SERVICE_UPDATE_USER_IMAGE = new ServiceType(13);
    public static ServiceType SERVICE_UPLOAD_AUDIO = new ServiceType(14);
    public static ServiceType SERVICE_CLEAR_CHAT_HISTORY = new ServiceType(15);
    public static ServiceType SERVICE_CHANGE_PASSWORD = new ServiceType(16);

    public static ServiceType SERVICE_UPDATE_TOKEN = new ServiceType(17);
    public static ServiceType SERVICE_GET_MESSAGE = new ServiceType(18);
    public static ServiceType SERVICE_GET_TOP_NEW = new ServiceType(19);
    public static ServiceType  SERVICE_NEWVERSIONINFO=new ServiceType(20);//获取版本信息
    public static ServiceType  SERVICE_UPDATEPWD=new ServiceType(21);//修改密码
    public static ServiceType  SERVICE_UPDATESIGN=new ServiceType(22);

    public static ServiceType  SERVICE_UPDATEHEAD=new ServiceType(23);//修改头像
    public static ServiceType  SERVICE_GETMY_HEALTH=new ServiceType(24);//获取健康信息
    public static ServiceType  SERVICE_GETMY_LUNCH=new ServiceType(25);//获取报餐信息

    public static ServiceType  SERVICE_SUBMITE=new ServiceType(26);//提交报餐
    public static ServiceType  SERVICE_ANSWER=new ServiceType(27);
    public static ServiceType  SERVICE_YIQING=new ServiceType(28);//获取疫情填报
    public static ServiceType  SERVICE_YIQING_SUBMIT=new ServiceType(29);//提交疫情填报

    public static ServiceType  SERVICE_SUBMIT_COMENT=new ServiceType(30);//提交评论
    public static ServiceType  SERVICE_GET_XUANCHUAN=new ServiceType(31);//获取宣传


    /**
     * Fixed after construction; it is the only state an instance carries.
     */
    private int tag;

    public ServiceType (int tag){
        this.tag = tag;
    }
    public int toInt(){
        return tag;
    }
    /**
     * Returns only the number, so SERVICE_GET_TOP_NEW prints as 19, and concatenating a constant
     * into a string yields its tag.
     */
    @Override
    public String toString(){
        return String.valueOf(tag);
    }

    /**
     * Built from the fields above when the class initializes. A new constant must be declared
     * before this array and appended here with the next tag, 32, to keep index and tag equal. A
     * constant left out of the array still works through its field but cannot be reached by index.
     */
    public static final ServiceType ServiceTypes[] = {
            SERVICE_LOGIN,
            SERVICE_GET_USER,
            SERVICE_UPDATE_USER,
            SERVICE_UPDATE_OPPORTUNITY,
            SERVICE_UPDATE_RELATION,
            SERVER_GET_ACTIVITIES_MEMBER,
            SERVER_GET_QUANLIAN_MESSAGE_PAGE_NUMBER,
            SERVER_UPDATA_ACTIVITY_RELATION,
            SERVICE_UPLOAD_CHAT_MESSAGE,
            SERVICE_GET_UNREAD,
            SERVICE_CLEAR_UNREAD,
            SERVICE_UPLOAD_IMAGE,
            SERVICE_UPLOAD_USER_IMAGE,
            SERVICE_UPDATE_USER_IMAGE,
            SERVICE_UPLOAD_AUDIO,
            SERVICE_CLEAR_CHAT_HISTORY,
            SERVICE_CHANGE_PASSWORD,

            SERVICE_UPDATE_TOKEN,
            SERVICE_GET_MESSAGE,
            SERVICE_GET_TOP_NEW,

            SERVICE_NEWVERSIONINFO,
            SERVICE_UPDATEPWD,
            SERVICE_UPDATESIGN,
            SERVICE_UPDATEHEAD,
            SERVICE_GETMY_HEALTH,
            SERVICE_GETMY_LUNCH,
            SERVICE_SUBMITE,
            SERVICE_ANSWER,
            SERVICE_YIQING,
            SERVICE_YIQING_SUBMIT,
            SERVICE_SUBMIT_COMENT,
            SERVICE_GET_XUANCHUAN

    };
}
