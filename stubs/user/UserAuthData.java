// Stand-in for Firebase Auth internals (not served): only what the app calls.
package user;

// The signed-in user as the auth internals keep it.
public class UserAuthData {
}
