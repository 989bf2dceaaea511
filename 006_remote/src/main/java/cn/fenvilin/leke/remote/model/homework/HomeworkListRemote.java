/*
 * Bundles a list of homework packages with a message type telling which event the push is for, so
 * a whole batch travels as one serializable object.
 */
package cn.fenvilin.leke.remote.model.homework;

import java.io.Serializable;
import java.util.List;

/**
 * 作业列表实体
 */
public class HomeworkListRemote implements Serializable{
    private static final long serialVersionUID = -2157023398112783281L;
    // 消息类型
    private MsgType msgType;
    // 推送的作业包列表
    private List<HomeworkRemote> homeworkList;

    public MsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public List<HomeworkRemote> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<HomeworkRemote> homeworkList) {
        this.homeworkList = homeworkList;
    }

    /**
     * These are the events a list can be sent for. Java serializes enum constants by name, so
     * renaming one breaks reading data written with the old name.
     */
    public static enum MsgType{
        ASSIGN, COMPLETE, CORRECT, STATISTICS
    }
}
