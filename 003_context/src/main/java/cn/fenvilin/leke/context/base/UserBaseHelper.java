/*
 * Converts UserBase records into User objects, singly or for a whole list, by copying fields one
 * at a time.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.model.user.UserBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户基础信息辅助类
 *
 */
public class UserBaseHelper {

    /**
     * 用户基础信息转换为用户对象
     *
     * @param userBaseList
     */
    public static List<User> toUser(List<UserBase> userBaseList) {
        // A null list gives null rather than an empty list; null elements become null entries,
        // because the single-record overload maps null to null.
        if (userBaseList == null) return null;
        List<User> userList = new ArrayList<User>();
        for (UserBase userBase : userBaseList) {
            userList.add(toUser(userBase));
        }
        return userList;
    }

    /**
     * 用户基础信息转换为用户对象
     * @param userBase
     */
    public static User toUser(UserBase userBase) {
        if (userBase == null) {
            return null;
        }
        // Only the fields set below are copied; every other field of the new User keeps its
        // default value, so a field added to both models needs a line here.
        User user = new User();
        user.setId(userBase.getId());
        user.setNick(userBase.getNick());
        user.setUserName(userBase.getUserName());
        user.setLoginName(userBase.getLoginName());
        user.setOldLoginName(userBase.getOldLoginName());
        user.setPassword(userBase.getPassword());
        user.setSex(userBase.getSex());
        user.setBirthday(userBase.getBirthday());
        user.setPhone(userBase.getPhone());
        user.setEmail(userBase.getEmail());
        user.setWeixin(userBase.getWeixin());
        user.setQq(userBase.getQq());
        user.setPhoto(userBase.getPhoto());
        user.setLanguage(userBase.getLanguage());
        user.setEnglishName(userBase.getEnglishName());
        user.setTesolNum(userBase.getTesolNum());
        user.setIsFrozen(userBase.getIsFrozen());
        return user;
    }

}
