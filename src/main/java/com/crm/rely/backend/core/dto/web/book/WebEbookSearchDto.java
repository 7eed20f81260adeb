/*
 * Holds one ebook row: title, lang, image, fileUrl, content, sort, an Integer status and addTime;
 * @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.web.book;

import java.util.Date;
import lombok.Data;

@Data
public class WebEbookSearchDto {
    private Long id;
    private String title;
    private String lang;
    private String image;
    private String fileUrl;
    private String content;
    private Integer sort;
    private Integer status;
    private Date addTime;
}
