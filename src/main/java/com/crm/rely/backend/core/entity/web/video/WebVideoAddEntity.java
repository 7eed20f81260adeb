/*
 * Carries a video's title, lang, image, videoUrl and content, with sort, status and creator audit
 * fields. It has no Date window and no validation constraints.
 */
package com.crm.rely.backend.core.entity.web.video;

import java.util.Date;
import lombok.Data;

@Data
public class WebVideoAddEntity {
    private String title;
    private String lang;
    private String image;
    private String videoUrl;
    private String content;
    private Integer sort;
    private Integer status;
    private Long addUser;
    private Date addTime;
}
