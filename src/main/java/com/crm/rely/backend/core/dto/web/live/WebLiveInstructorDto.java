/*
 * Holds one instructor with name, lang, image, introduction, sort, an Integer status and addTime;
 * @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.web.live;

import java.util.Date;
import lombok.Data;

@Data
public class WebLiveInstructorDto {
    private Long id;
    private String name;
    private String lang;
    private String image;
    private String introduction;
    private Integer sort;
    private Integer status;
    private Date addTime;
}
