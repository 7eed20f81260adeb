/*
 * Holds one row with title, lang, instructorId, image, link, a startTime to endTime window, sort,
 * an Integer status and addTime. @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.web.live;

import java.util.Date;
import lombok.Data;

@Data
public class WebLiveInformationDto {
    private Long id;
    private String title;
    private String lang;
    private Long instructorId;
    private String image;
    private String link;
    private Date startTime;
    private Date endTime;
    private Integer sort;
    private Integer status;
    private Date addTime;
}
