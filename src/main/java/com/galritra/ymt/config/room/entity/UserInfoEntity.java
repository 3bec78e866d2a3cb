package com.galritra.ymt.config.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the user_info table that UserInfoDao reads.
 */
@Entity(tableName = "user_info")
public class UserInfoEntity {

    @PrimaryKey
    public int id;
}
