package com.crm.rely.backend.util;

import lombok.Data;

import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

/**
 * A file the chat provider answers: its type, name (Content-Disposition), length when known and the bytes as a stream.
 */
@Data
public class ChatOpenApiDownloadResponse {
    private String contentType;
    private String contentDisposition;
    private Long contentLength;
    private StreamingResponseBody body;
}
