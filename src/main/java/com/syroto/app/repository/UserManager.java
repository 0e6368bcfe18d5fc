package com.syroto.app.repository;

/**
 * Singleton from PersistenceProvider. Account data all lives in AppCookie; it has no state of its
 * own.
 */
public class UserManager {
}
