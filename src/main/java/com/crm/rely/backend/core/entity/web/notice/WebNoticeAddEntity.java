/*
 * Carries a notice's title, lang, content and integer type, an uploadCidId reference, and creator
 * audit fields. No field is validated.
 */
package com.crm.rely.backend.core.entity.web.notice;

import java.util.Date;
import lombok.Data;

@Data
public class WebNoticeAddEntity {
    private String title;
    private String lang;
    private String content;
    private Integer type;
    private Long uploadCidId;
    private Long addUser;
    private Date addTime;
}
