/*
 * Holds one row with title, lang, image, link and content, a startTime to endTime window, sort, an
 * Integer status and addTime. @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.web.activity.surplus;

import java.util.Date;
import lombok.Data;

@Data
public class WebActivitySurplusListDto {
    private Long id;
    private String title;
    private String lang;
    private String image;
    private String link;
    private String content;
    private Date startTime;
    private Date endTime;
    private Integer sort;
    private Integer status;
    private Date addTime;
}
