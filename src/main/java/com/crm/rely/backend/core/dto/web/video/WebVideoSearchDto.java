/*
 * Holds one video row: title, lang, image, videoUrl, content, sort, an Integer status and addTime;
 * @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.web.video;

import java.util.Date;
import lombok.Data;

@Data
public class WebVideoSearchDto {
    private Long id;
    private String title;
    private String lang;
    private String image;
    private String videoUrl;
    private String content;
    private Integer sort;
    private Integer status;
    private Date addTime;
}
