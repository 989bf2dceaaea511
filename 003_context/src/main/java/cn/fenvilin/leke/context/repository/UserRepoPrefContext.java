/*
 * Stores and reads a user's repository browsing preference (school stage, subject, material,
 * outline) with CacheUtils under the prefix and key of a UserRepoPrefKey. Reading tries the cache
 * first. On a miss or an invalid key it builds an item from the general user preference holding
 * only stage and subject. Either way, the ids are then resolved into names through the stage,
 * subject, material and outline contexts.
 */
package cn.fenvilin.leke.context.repository;

import cn.fenvilin.leke.context.base.SchoolStageContext;
import cn.fenvilin.leke.context.base.SubjectContext;
import cn.fenvilin.leke.context.question.MaterialContext;
import cn.fenvilin.leke.context.question.OutlineContext;
import cn.fenvilin.leke.context.user.UserPrefContext;
import cn.fenvilin.leke.context.user.model.UserDataPreference;
import cn.fenvilin.leke.context.user.model.UserPref;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.model.question.Material;
import cn.fenvilin.leke.model.question.Outline;
import cn.fenvilin.leke.model.repository.UserRepoPrefItem;
import cn.fenvilin.leke.model.repository.UserRepoPrefItemDTO;
import cn.fenvilin.leke.model.repository.UserRepoPrefKey;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;
import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;

public class UserRepoPrefContext {

    public static void put(UserRepoPrefKey key, UserRepoPrefItem item) {
        // Null or invalid keys and null items are ignored silently, so nothing is written and no
        // error is raised.
        if(key == null || !key.valid() || item == null){
            return;
        }
        CacheUtils.hset(key.prefix(), key.key(), item);
    }

    public static UserRepoPrefItemDTO get(UserRepoPrefKey key) {
        UserRepoPrefItem item = getCachedItem(key);
        if(item == null){ //query from `user-pref`.
            // The fallback carries only stage and subject, so material and outline stay empty in
            // the result.
            item = getFromUserPref();
        }
        return toUserRepoPrefItemDTO(item);
    }

    private static UserRepoPrefItemDTO toUserRepoPrefItemDTO(UserRepoPrefItem item) {
        // Each id is copied only when its lookup succeeds, so an id whose entity no longer
        // resolves disappears from the DTO instead of appearing without a name.
        UserRepoPrefItemDTO result = new UserRepoPrefItemDTO();
        Long schoolStageId = item.getSchoolStageId();
        if(schoolStageId != null) {
            SchoolStageRemote stg = SchoolStageContext.getSchoolStage(schoolStageId);
            if(stg != null){
                result.setSchoolStageId(schoolStageId);
                result.setSchoolStageName(stg.getSchoolStageName());
            }
        }
        Long subjectId = item.getSubjectId();
        if(subjectId != null) {
            SubjectRemote sbj = SubjectContext.getSubject(subjectId);
            if(sbj != null){
                result.setSubjectId(subjectId);
                result.setSubjectName(sbj.getSubjectName());
            }
        }
        Long materialId = item.getMaterialId();
        if(materialId != null) {
            Material mat = MaterialContext.getMaterial(materialId);
            if(mat != null){
                result.setMaterialId(materialId);
                result.setMaterialName(mat.getMaterialName());
                // The material also supplies its press id and name.
                result.setPressId(mat.getPressId());
                result.setPressName(mat.getPressName());
            }
        }
        Long outlineId = item.getOutlineId();
        if(outlineId != null){
            Outline out = OutlineContext.getOutline(outlineId);
            if(out != null){
                result.setOutlineId(outlineId);
                result.setOutlineName(out.getOutlineName());
            }
        }
        return result;
    }

    private static UserRepoPrefItem getFromUserPref() {
        UserRepoPrefItem result = new UserRepoPrefItem();
        UserPref up = UserPrefContext.getUserPref();
        UserDataPreference pref = up.getPreference();
        // When the user has no data preference, the item stays empty and the resulting DTO has no
        // fields set.
        if(pref != null) {
            result.setSchoolStageId(pref.getSchoolStageId());
            result.setSubjectId(pref.getSubjectId());
        }
        return result;
    }

    private static UserRepoPrefItem getCachedItem(UserRepoPrefKey key) {
        // An invalid key is treated as a cache miss, which sends get to the user-pref fallback.
        if(key == null || !key.valid()){
            return null;
        }
        UserRepoPrefItem item = CacheUtils.hget(key.prefix(), key.key());
        if(item == null){
            return null;
        }
        return item;
    }
}
