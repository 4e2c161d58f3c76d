/*
 * Declares an empty interface that LoginManager2 implements.
 */
package app.login.api

interface LoginService
