package com.pelreren.funcar.util

object RexUtils {

    /** A mainland China mobile number: 11 digits starting 13 to 19. */
    private val PHONE = Regex("^1[3-9]\\d{9}$")
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")
    /** Chinese characters, with the middle dot between parts of minority and foreign names. */
    private val CHINESE_NAME = Regex("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$")

    fun checkPhone(phone: String): Boolean = PHONE.matches(phone)

    fun checkEmail(email: String): Boolean = EMAIL.matches(email)

    /** A real name in Chinese, 2 to 20 characters long. */
    fun isLegalName(name: String): Boolean = name.length in 2..20 && CHINESE_NAME.matches(name)
}
