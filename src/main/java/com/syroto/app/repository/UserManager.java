package com.syroto.app.repository;

/**
 * 由PersistenceProvider提供的单例。账号数据都存放在AppCookie里，这里没有自己的状态。
 */
public class UserManager {
}
