/*
 * Carries ebook content (title, lang, image, fileUrl, content) with sort, status and creator audit
 * fields. Unlike the activity entities, it has no start or end Date.
 */
package com.crm.rely.backend.core.entity.web.book;

import java.util.Date;
import lombok.Data;

@Data
public class WebEbookAddEntity {
    private String title;
    private String lang;
    private String image;
    private String fileUrl;
    private String content;
    private Integer sort;
    private Integer status;
    private Long addUser;
    private Date addTime;
}
