/*
 * Room DAO whose single query loads every row of the user_info table as UserInfoEntity objects.
 */
package com.galritra.ymt.config.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.galritra.ymt.config.room.entity.UserInfoEntity;

import java.util.List;

@Dao
public interface UserInfoDao {

    //查询全部用户的方法
    @Query("select * from user_info")
    List<UserInfoEntity> getUserInfoList();
}
