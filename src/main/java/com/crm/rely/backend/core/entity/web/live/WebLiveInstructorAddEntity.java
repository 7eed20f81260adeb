/*
 * Describes an instructor by name, lang, image and introduction, with sort, status and creator
 * audit fields.
 */
package com.crm.rely.backend.core.entity.web.live;

import java.util.Date;
import lombok.Data;

@Data
public class WebLiveInstructorAddEntity {
    private String name;
    private String lang;
    private String image;
    private String introduction;
    private Integer sort;
    private Integer status;
    private Long addUser;
    private Date addTime;
}
