/*
 * Describes a live session: title, lang, an instructorId reference, image and link, a start and
 * end Date, sort, status and creator audit fields.
 */
package com.crm.rely.backend.core.entity.web.live;

import java.util.Date;
import lombok.Data;

@Data
public class WebLiveInformationAddEntity {
    private String title;
    private String lang;
    private Long instructorId;
    private String image;
    private String link;
    private Date startTime;
    private Date endTime;
    private Integer sort;
    private Integer status;
    private Long addUser;
    private Date addTime;
}
