/*
 * Carries an information entry's title, lang, integer type, image, content, sort and status, plus
 * creator audit fields. It has no Date window.
 */
package com.crm.rely.backend.core.entity.web.information;

import java.util.Date;
import lombok.Data;

@Data
public class WebInformationAddEntity {
    private String title;
    private String lang;
    private Integer type;
    private String image;
    private String content;
    private Integer sort;
    private Integer status;
    private Long addUser;
    private Date addTime;
}
