/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package com.quatavex.hookupapp.fling.data.dto;

public final class PhotoUploadPayload
{
}
