/*
 * Holds one row with title, lang, an Integer type, image, content, sort, an Integer status and
 * addTime; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.web.information;

import java.util.Date;
import lombok.Data;

@Data
public class WebInformationSearchDto {
    private Long id;
    private String title;
    private String lang;
    private Integer type;
    private String image;
    private String content;
    private Integer sort;
    private Integer status;
    private Date addTime;
}
