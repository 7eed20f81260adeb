/*
 * Holds a notice with title, lang, content, an Integer type, an uploadCidId and addTime; @Data
 * adds accessors.
 */
package com.crm.rely.backend.core.dto.web.notice;

import java.util.Date;
import lombok.Data;

@Data
public class WebNoticeDto {
    private Long id;
    private String title;
    private String lang;
    private String content;
    private Integer type;
    private Long uploadCidId;
    private Date addTime;
}
