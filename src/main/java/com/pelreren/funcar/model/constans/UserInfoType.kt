/*
 * Lists six user profile fields, from avatar to autograph.
 */
package com.pelreren.funcar.model.constans

enum class UserInfoType {
    AVATAR,NICKNAME,SEX,CITY,BIRTHDAY,AUTOGRAPH
}
