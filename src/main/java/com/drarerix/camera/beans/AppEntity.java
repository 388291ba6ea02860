/*
 * Plain feedback holder: two public string fields, content and contact, with no checks.
 */
package com.drarerix.camera.beans;

public class AppEntity {

    public static class Feedback {
        public String content;
        public String contact;
    }
}
